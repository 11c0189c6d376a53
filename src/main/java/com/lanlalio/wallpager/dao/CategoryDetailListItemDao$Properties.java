package com.lanlalio.wallpager.dao;

import b.a.a.i;

/**
 * Properties of entity CategoryDetailListItem.<br/>
 * Can be used for referencing column names.
 */
public class CategoryDetailListItemDao$Properties {
    /**
     * The numbers 0–16 and column names follow the column order in createTable; change both
     * together. This field is named key while its name string is "id".
     */
    public final static i key = new i(0, Long.class, "id", true, "_id");
    public final static i widHash = new i(1, Long.class, "wid_hash", false, "WID_HASH");
    public final static i pageNum = new i(2, Integer.class, "pageNum", false, "PAGE_NUM");
    public final static i wid = new i(3, String.class, "wid", false, "WID");
    public final static i title = new i(4, String.class, "title", false, "TITLE");
    public final static i format = new i(5, String.class, "format", false, "FORMAT");
    public final static i description = new i(6, String.class, "description", false, "DESCRIPTION");
    public final static i categoryId = new i(7, Long.class, "categoryId", false, "CATEGORY_ID");
    public final static i tags = new i(8, String.class, "tags", false, "TAGS");
    public final static i isHot = new i(9, Integer.class, "isHot", false, "IS_HOT");
    public final static i downloadCnt = new i(10, Long.class, "downloadCnt", false, "DOWNLOAD_CNT");
    public final static i status = new i(11, Integer.class, "status", false, "STATUS");
    public final static i createTime = new i(12, Long.class, "createTime", false, "CREATE_TIME");
    public final static i updateTime = new i(13, Long.class, "updateTime", false, "UPDATE_TIME");
    public final static i resourceUrl = new i(14, String.class, "resourceUrl", false, "RESOURCE_URL");
    public final static i thumbnailUrl = new i(15, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
    public final static i subCategories = new i(16, String.class, "subCategories", false, "SUB_CATEGORIES");
}
