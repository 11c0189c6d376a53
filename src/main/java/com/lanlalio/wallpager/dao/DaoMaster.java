/*
 * Ties the four tables and their DAO classes together: static methods create or drop every table
 * in one call, and the constructor registers each DAO class so its config enters daoConfigMap.
 * newDaoSession then passes that map to a DaoSession, which builds the DAOs. OpenHelper uses
 * SCHEMA_VERSION and createAllTables to build a fresh database.
 */
package com.lanlalio.wallpager.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * 主类 
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * OpenHelper passes this to SQLiteOpenHelper, so raising it makes an existing database go
     * through onUpgrade, which in DevOpenHelper drops and recreates all tables.
     */
    public static final int SCHEMA_VERSION = 3;

    /** 创建数据表 */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The boolean is passed through unchanged, so false makes the call fail on the first table
        // that already exists.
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
     * newDaoSession hands daoConfigMap to DaoSession, which calls clone() on the map entry for each of these four
     * classes, so a class missing there causes a NullPointerException.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass((Class) HomeCategoryItemDao.class);
        registerDaoClass((Class) CategoryDetailListItemDao.class);
        registerDaoClass((Class) CategoryPageMD5Dao.class);
        registerDaoClass((Class) CategoryTreeDao.class);
    }

    /** 创建回话 */ 
    public DaoSession newDaoSession() {
        // The no-argument form uses the Session identity scope; the overload below lets the caller
        // choose another.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /** 创建回话 */
    public DaoSession newDaoSession(IdentityScopeType type) {
        return new DaoSession(db, type,daoConfigMap);
    }

    /**
     * Routes the base class's session factory to the typed DaoSession methods.
     */
    @Override
    public DaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return newDaoSession(type);
    }

}
