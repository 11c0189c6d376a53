package com.lanlalio.wallpager.dao;

import b.a.a.i;

/**
 * Properties of entity CategoryTree.
 */
public class CategoryTreeDao$Properties {
    /**
     * The numbers and column names follow the column order in CategoryTreeDao.createTable and must
     * change with it.
     */
    public final static i Id = new i(0, Long.class, "id", true, "_id");
    public final static i RawData = new i(1, String.class, "rawData", false, "RAW_DATA");
    public final static i PageNum = new i(2, Integer.class, "pageNum", false, "PAGE_NUM");
    public final static i PageSize = new i(3, Integer.class, "pageSize", false, "PAGE_SIZE");
}
