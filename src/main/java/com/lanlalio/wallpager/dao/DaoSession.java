/*
 * Builds one DAO per entity type for a single session on the shared database. The constructor
 * clones each DAO config from the master's map, gives each copy its own identity scope of the
 * chosen type, creates the DAO on it and registers the DAO under its entity class. clear empties
 * the four identity scopes; the getters hand out the same DAO instance for the life of the
 * session.
 */
package com.lanlalio.wallpager.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 管理所有数据实体类接口
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, so each session's identity scope stays separate from every other
     * session's.
     */
    private final DaoConfig homeCategoryItemDaoConfig;
    private final DaoConfig categoryDetailListItemDaoConfig;
    private final DaoConfig categoryPageMD5DaoConfig;
    private final DaoConfig categoryTreeDaoConfig;

    private final HomeCategoryItemDao homeCategoryItemDao;
    private final CategoryDetailListItemDao categoryDetailListItemDao;
    private final CategoryPageMD5Dao categoryPageMD5Dao;
    private final CategoryTreeDao categoryTreeDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope on this session's copy rather than on
        // the config held in the master's map.
        homeCategoryItemDaoConfig = daoConfigMap.get(HomeCategoryItemDao.class).clone();
        homeCategoryItemDaoConfig.initIdentityScope(type);

        categoryDetailListItemDaoConfig = daoConfigMap.get(CategoryDetailListItemDao.class).clone();
        categoryDetailListItemDaoConfig.initIdentityScope(type);

        categoryPageMD5DaoConfig = daoConfigMap.get(CategoryPageMD5Dao.class).clone();
        categoryPageMD5DaoConfig.initIdentityScope(type);

        categoryTreeDaoConfig = daoConfigMap.get(CategoryTreeDao.class).clone();
        categoryTreeDaoConfig.initIdentityScope(type);

        // DAOs are created only after all four configs have their identity scopes.
        homeCategoryItemDao = new HomeCategoryItemDao(homeCategoryItemDaoConfig, this);
        categoryDetailListItemDao = new CategoryDetailListItemDao(categoryDetailListItemDaoConfig, this);
        categoryPageMD5Dao = new CategoryPageMD5Dao(categoryPageMD5DaoConfig, this);
        categoryTreeDao = new CategoryTreeDao(categoryTreeDaoConfig, this);

        // Each entity class is passed to registerDao() with its own DAO; the four pairs must match.
        registerDao(HomeCategoryItem.class, homeCategoryItemDao);
        registerDao(CategoryDetailListItem.class, categoryDetailListItemDao);
        registerDao(CategoryPageMD5.class, categoryPageMD5Dao);
        registerDao(CategoryTree.class, categoryTreeDao);
    }
    
    /** 清空缓存 */ 
    public void clear() {
        // Empties the cached entities only; rows in the database are untouched and later loads
        // read them again.
        homeCategoryItemDaoConfig.getIdentityScope().clear();
        categoryDetailListItemDaoConfig.getIdentityScope().clear();
        categoryPageMD5DaoConfig.getIdentityScope().clear();
        categoryTreeDaoConfig.getIdentityScope().clear();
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
