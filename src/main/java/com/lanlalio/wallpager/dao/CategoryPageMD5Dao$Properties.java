package com.lanlalio.wallpager.dao;

import b.a.a.i;

/**
 * Properties of entity CategoryPageMD5.<br/>
 * Can be used for referencing column names.
 */
public class CategoryPageMD5Dao$Properties {
    /**
     * The numbers 0–3 and column names follow the column order in createTable; change both
     * together.
     */
    public final static i key = new i(0, Long.class, "id", true, "_id");
    public final static i catId = new i(1, Long.class, "catId", false, "CAT_ID");
    public final static i pageNum = new i(2, Integer.class, "pageNum", false, "PAGE_NUM");
    public final static i md5 = new i(3, String.class, "md5", false, "MD5");
}
