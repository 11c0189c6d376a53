package com.lanlalio.wallpager.dao;

import b.a.a.i;

/**
 * Properties of entity HomeCategoryItem.
 */
public class HomeCategoryItemDao$Properties {
    /**
     * The numbers 0 to 8 and column names mirror HomeCategoryItemDao.createTable; add or reorder
     * columns in both places together.
     */
    public final static i Id = new i(0, Long.class, "id", true, "_id");
    /**
     * CatId maps to the UNIQUE column CAT_ID.
     */
    public final static i CatId = new i(1, Long.class, "catId", false, "CAT_ID");
    public final static i Name = new i(2, String.class, "name", false, "NAME");
    public final static i Status = new i(3, Integer.class, "status", false, "STATUS");
    public final static i Seq = new i(4, Integer.class, "seq", false, "SEQ");
    public final static i ParentId = new i(5, Integer.class, "parentId", false, "PARENT_ID");
    public final static i ImgUrl = new i(6, String.class, "imgUrl", false, "IMG_URL");
    public final static i CreateTime = new i(7, Long.class, "createTime", false, "CREATE_TIME");
    public final static i UpdateTime = new i(8, Long.class, "updateTime", false, "UPDATE_TIME");
}
