/*
 * Plain holder for one category in the home category response.
 */
package com.lanlalio.wallpager.request;

public class CategoryInfo {
    public int catId;
    public String name;
    public long createTime;
    public String imgUrl;
    public int parentId;
    public int seq;
    public int status;
    public long updateTime;
}
