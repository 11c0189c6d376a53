/*
 * Plain holder for one wallpaper in a category page: addresses, file size, width, text fields and
 * md5.
 */
package com.lanlalio.wallpager.request;

public class WallpaperItem {
    public long createTime;
    public long fileSize;
    public String imgUrl;
    public long updateTime;
    public String thumbUrl;
    public int status;
    public String url;
    public int type;
    public String path;
    public String description;
    public String subtitle;
    public long width;
    public String title;
    public String md5;
}
