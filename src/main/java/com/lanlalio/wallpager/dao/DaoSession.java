package com.lanlalio.wallpager.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * 管理所有数据实体类接口
 */
public class DaoSession extends b.a.a.c_2 {

    private final b.a.a.d.a_2 homeCategoryItemDaoConfig;
    private final b.a.a.d.a_2 categoryDetailListItemDaoConfig;
    private final b.a.a.d.a_2 categoryPageMD5DaoConfig;
    private final b.a.a.d.a_2 categoryTreeDaoConfig;

    private final HomeCategoryItemDao homeCategoryItemDao;
    private final CategoryDetailListItemDao categoryDetailListItemDao;
    private final CategoryPageMD5Dao categoryPageMD5Dao;
    private final CategoryTreeDao categoryTreeDao;

    /**
     * The map must hold an entry for each of the four DAO classes; a missing one throws a
     * NullPointerException where a() is called on it.
     */
    public DaoSession(SQLiteDatabase db, b.a.a.c.d_2 type, Map<Class<? extends b.a.a.a_2<?, ?>>, b.a.a.d.a_2> daoConfigMap) {
        super(db);

        // Each config gets type applied before its DAO is constructed, so every DAO is built with
        // the session type already set.
        homeCategoryItemDaoConfig = daoConfigMap.get(HomeCategoryItemDao.class).a();
        homeCategoryItemDaoConfig.a(type);

        categoryDetailListItemDaoConfig = daoConfigMap.get(CategoryDetailListItemDao.class).a();
        categoryDetailListItemDaoConfig.a(type);

        categoryPageMD5DaoConfig = daoConfigMap.get(CategoryPageMD5Dao.class).a();
        categoryPageMD5DaoConfig.a(type);

        categoryTreeDaoConfig = daoConfigMap.get(CategoryTreeDao.class).a();
        categoryTreeDaoConfig.a(type);

        // The DAOs are created only after all four configs are ready.
        homeCategoryItemDao = new HomeCategoryItemDao(homeCategoryItemDaoConfig, this);
        categoryDetailListItemDao = new CategoryDetailListItemDao(categoryDetailListItemDaoConfig, this);
        categoryPageMD5Dao = new CategoryPageMD5Dao(categoryPageMD5DaoConfig, this);
        categoryTreeDao = new CategoryTreeDao(categoryTreeDaoConfig, this);

        // Each entity class is passed to a() with its own DAO; the four pairs must match.
        a(HomeCategoryItem.class, homeCategoryItemDao);
        a(CategoryDetailListItem.class, categoryDetailListItemDao);
        a(CategoryPageMD5.class, categoryPageMD5Dao);
        a(CategoryTree.class, categoryTreeDao);
    }
    
    /** 清空缓存 */ 
    public void clear() {
        // Acts on the same config objects the DAOs were built with.
        homeCategoryItemDaoConfig.b().a();
        categoryDetailListItemDaoConfig.b().a();
        categoryPageMD5DaoConfig.b().a();
        categoryTreeDaoConfig.b().a();
    }

    public HomeCategoryItemDao getHomeCategoryItemDao() {
        return homeCategoryItemDao;
    }

    public CategoryDetailListItemDao getCategoryDetailListItemDao() {
        return categoryDetailListItemDao;
    }

    public CategoryPageMD5Dao getCategoryPageMD5Dao() {
        return categoryPageMD5Dao;
    }

    public CategoryTreeDao getCategoryTreeDao() {
        return categoryTreeDao;
    }

}
