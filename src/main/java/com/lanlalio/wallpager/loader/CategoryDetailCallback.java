/*
 * Handles the network reply for one page of a category's wallpapers. A valid reply (code 0 with
 * items) records in the repository's hasMoreByCat map whether more pages exist. It then rewrites
 * that category's cached rows, clears the repository's loading flag and posts a
 * CategoryDetailEvent with hasData true. A failed or invalid reply posts the event with hasData
 * false instead. For page 0, an MD5 of the concatenated titles is compared with the stored one, so
 * an unchanged first page leaves the database untouched.
 */
package com.lanlalio.wallpager.loader;

import de.greenrobot.event.EventBus;

import com.michael.corelib.coreutils.StringUtils;
import com.michael.corelib.internet.InternetClient.NetworkCallback;
import com.michael.corelib.internet.core.NetworkResponse;
import com.michael.corelib.internet.core.RequestBase;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.dao.CategoryDetailListItem;
import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.dao.CategoryPageMD5;
import com.lanlalio.wallpager.dao.CategoryPageMD5Dao;
import com.lanlalio.wallpager.event.CategoryDetailEvent;
import com.lanlalio.wallpager.request.CategoryDetailResponse;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.lanlalio.wallpager.util.DaoManager;

import java.util.ArrayList;
import java.util.List;

class CategoryDetailCallback implements NetworkCallback {

    /**
     * Zero-based page index that was sent in the request; used to work out the cache rows to keep
     * and the event's start offset.
     */
    final int pageNum;
    final int pageSize;
    final String catId;
    final CategoryRepository owner;

    CategoryDetailCallback(CategoryRepository owner,
                           String catId,int pageNum,int pageSize) {
        this.owner = owner;
        this.catId = catId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Receives the parsed body from onSuccess.
     */
    public void handleCategoryDetailResponse(RequestBase<CategoryDetailResponse> requestBase, CategoryDetailResponse response) {
        if (response != null && response.data != null
                && response.data.items != null && response.code == 0) {
            // CategoryDetailLoader reads this flag to decide whether pages after 0 are fetched
            // from the network.
            owner.hasMoreByCat.put(catId, response.data.hasMore);
            CategoryDetailEvent event = new CategoryDetailEvent();
            // Integer.valueOf throws NumberFormatException when catId is not a decimal number.
            event.catId = Integer.valueOf(catId);
            event.items = response.data.items;
            if (response.data.items != null) {
                final CategoryDetailListItemDao categoryDetailListItemDao =
                        DaoManager.getCategoryDetailListItemDao( owner.context);
                boolean needDeleteOld = true;
                boolean needInsert = true;
                StringBuilder dataBuilder = new StringBuilder();
                final ArrayList<CategoryDetailListItem> newRecords = new ArrayList<>();
                for (WallpaperItem wallpaperItem : event.items) {
                    final CategoryDetailListItem entity = owner.toWallpaperEntity(wallpaperItem);
                    entity.setCreateTime(Long.valueOf(catId));
                    newRecords.add(entity);
                    // The fingerprint is built from titles alone, in reply order. For example,
                    // titles "a" and "b" give "ab". A change only to other fields leaves the
                    // fingerprint unchanged.
                    dataBuilder.append(wallpaperItem.title);
                }

                // Only the first page is fingerprinted; every later page always goes through the
                // delete and insert path below.
                if (pageNum == 0) {
                    // 刷新第一页,比较两次的数据是否相同,以确定是否需要更新数据库
                    final CategoryPageMD5Dao categoryPageMD5Dao =
                            DaoManager.getCategoryPageMD5Dao(owner.context);
                    final List<CategoryPageMD5> md5List = categoryPageMD5Dao
                            .queryBuilder()
                            .where(CategoryPageMD5Dao.Properties.catId.eq(catId))
                            .list();
                    // Only the first stored row for the category is compared.
                    if (md5List.size() > 0) {
                        final CategoryPageMD5 entity = md5List.get(0);
                        String md5 = StringUtils.generateMD5String(dataBuilder
                                .toString());
                        // When the fingerprints match, both the delete and the insert are skipped,
                        // but the event below is still posted with the freshly received items.
                        if (md5.equals(entity.getMd5())) {
                            // 内容一致, 直接丢弃最新获取的数据,不去操作数据库
                            needInsert = needDeleteOld = false;
                        } else {
                            final CategoryPageMD5 newEntity = new CategoryPageMD5();
                            newEntity.setCatId(Long.valueOf(catId));
                            newEntity.setPageNum(0);
                            newEntity.setMd5(md5);
                            categoryPageMD5Dao.insertOrReplace(newEntity);
                        }

                    } else {
                        String md5 = StringUtils.generateMD5String(dataBuilder
                                .toString());
                        final CategoryPageMD5 entity = new CategoryPageMD5();
                        entity.setCatId(Long.valueOf(catId));
                        entity.setPageNum(0);
                        entity.setMd5(md5);
                        categoryPageMD5Dao.insertOrReplace(entity);
                    }

                }

                List<CategoryDetailListItem> result = null;
                // Keeps the rows of the earlier pages, deletes all rows of the category, then puts
                // the kept rows back. Any cached pages after this one are therefore dropped.
                // Example: pageNum 2 with pageSize 30 keeps the first 60 rows in query order. For
                // page 0 the limit is 0, so nothing is kept.
                if (needDeleteOld) {
                    result = categoryDetailListItemDao
                            .queryBuilder()
                            .where(CategoryDetailListItemDao.Properties.categoryId.eq(catId))
                            .limit(pageNum * pageSize).list();
                    categoryDetailListItemDao
                            .queryBuilder()
                            .where(CategoryDetailListItemDao.Properties.categoryId.eq(catId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    if (result != null && result.size() > 0) {
                        categoryDetailListItemDao.insertOrReplaceInTx(result);
                    }
                }
                // The new page is written after the kept rows have been reinserted.
                if (needInsert) {
                    categoryDetailListItemDao.insertOrReplaceInTx(newRecords);
                }
            }
            // Example: page 2 with size 30 gives 60.
            event.startPos = pageNum * pageSize;
            event.pageSize = pageSize;
            event.hasData = true;
            // The flag is cleared before posting, so a subscriber reacting to the event can start
            // the next loadCategoryDetail call.
            owner.loading.set(false);
            EventBus.getDefault().post(event);
        } else {
            CategoryDetailEvent event = new CategoryDetailEvent();
            event.catId = Integer.valueOf(catId);
            event.hasData = false;
            EventBus.getDefault().post(event);
            owner.loading.set(false);

            // A reply that arrived but was rejected hands its code to UserManager's auth-error
            // handling.
            if (response != null) {
                UserManager.getInstance().onAuthError(response.code);
            }
        }
    }

    @Override
    public void onFailed(RequestBase requestBase, NetworkResponse networkResponse) {
        // Clears the flag so the next page request is not ignored, then posts a no-data event.
        owner.loading.set(false);
        AppConfig.log("[[getCatDetailFromNetwork]] onFailed");
        CategoryDetailEvent event = new CategoryDetailEvent();
        event.catId = Integer.valueOf(catId);
        event.hasData = false;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onSuccess(RequestBase requestBase, Object o) {
        // The cast assumes the request produced a CategoryDetailResponse.
        handleCategoryDetailResponse(requestBase,(CategoryDetailResponse)o);
    }
}
