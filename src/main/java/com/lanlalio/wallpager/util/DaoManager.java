/*
 * Lazily opens the wallpaper.db database once and hands out DAOs from one shared session. Each
 * getter is synchronized on the class and builds the session on first use. Whichever DAO is
 * requested first creates the session, and every later call, from any getter, reuses it. The
 * context is used only while the session does not yet exist.
 */
package com.lanlalio.wallpager.util;

import android.content.Context;

import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.dao.CategoryPageMD5Dao;
import com.lanlalio.wallpager.dao.CategoryTreeDao;
import com.lanlalio.wallpager.dao.DaoMaster;
import com.lanlalio.wallpager.dao.DaoSession;
import com.lanlalio.wallpager.dao.DevOpenHelper;
import com.lanlalio.wallpager.dao.HomeCategoryItemDao;

public class DaoManager {
    private static final String dbName = "wallpaper.db";
    /**
     * Shared by all getters; it is null until the first call and is never reset here.
     */
    private static DaoSession sDaoSession;

    public static synchronized CategoryTreeDao getCategoryTreeDao(Context context) {
        if (sDaoSession == null) {
            // DevOpenHelper opens or creates the database file, and the session is built on its
            // writable database so the DAOs can write.
            DevOpenHelper helper = new DevOpenHelper(context, dbName, null);
            sDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return sDaoSession.getCategoryTreeDao();
    }

    public static synchronized CategoryDetailListItemDao getCategoryDetailListItemDao(Context context) {
        if (sDaoSession == null) {
            DevOpenHelper helper = new DevOpenHelper(context, dbName, null);
            sDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return sDaoSession.getCategoryDetailListItemDao();
    }

    public static synchronized HomeCategoryItemDao getHomeCategoryItemDao(Context context) {
        if (sDaoSession == null) {
            DevOpenHelper helper = new DevOpenHelper(context, dbName, null);
            sDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return sDaoSession.getHomeCategoryItemDao();
    }

    public static synchronized CategoryPageMD5Dao getCategoryPageMD5Dao(Context context) {
        if (sDaoSession == null) {
            DevOpenHelper helper = new DevOpenHelper(context, dbName, null);
            sDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return sDaoSession.getCategoryPageMD5Dao();
    }
}
