package com.lanlalio.wallpager.dao;

import android.database.sqlite.SQLiteDatabase;

/** 
 * 主类 
 */
public class DaoMaster extends b.a.a.b_2 {

    /**
     * OpenHelper passes this to SQLiteOpenHelper. Raising it makes Android call onUpgrade, which
     * in DevOpenHelper drops every table along with its data.
     */
    public static final int SCHEMA_VERSION = 3;

    /** 创建数据表 */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        HomeCategoryItemDao.createTable(db, ifNotExists);
        CategoryDetailListItemDao.createTable(db, ifNotExists);
        CategoryPageMD5Dao.createTable(db, ifNotExists);
        CategoryTreeDao.createTable(db, ifNotExists);
    }

    /** 删除数据表 */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        HomeCategoryItemDao.dropTable(db, ifExists);
        CategoryDetailListItemDao.dropTable(db, ifExists);
        CategoryPageMD5Dao.dropTable(db, ifExists);
        CategoryTreeDao.dropTable(db, ifExists);
    }

    /**
     * newDaoSession hands d to DaoSession, which calls a() on the map entry for each of these four
     * classes, so a class missing there causes a NullPointerException.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        a(HomeCategoryItemDao.class);
        a(CategoryDetailListItemDao.class);
        a(CategoryPageMD5Dao.class);
        a(CategoryTreeDao.class);
    }

    /** 创建回话 */ 
    public DaoSession newDaoSession() {
        return new DaoSession(b_3, b.a.a.c.d_2.Session, d);
    }

    /** 创建回话 */
    public DaoSession newDaoSession(b.a.a.c.d_2 type) {
        return new DaoSession(b_3, type,d);
    }

    @Override
    public b.a.a.c_2 b() {
        return newDaoSession();
    }

    @Override
    public b.a.a.c_2 b(b.a.a.c.d_2 type) {
        return newDaoSession(type);
    }

}
