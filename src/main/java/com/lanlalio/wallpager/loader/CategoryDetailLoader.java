/*
 * Runs on a worker thread and serves one page of a category, database first. It turns startPos
 * into a page index and reads that page's rows from the cache. If rows exist, they are posted at
 * once, and page 0 is then re-requested from the network anyway. Later pages go to the network
 * only when the cache is empty and the last reply for the category said more pages exist. The
 * loading flag, set by loadCategoryDetail, is cleared here when no network request follows;
 * otherwise CategoryDetailCallback clears it.
 */
package com.lanlalio.wallpager.loader;

import de.greenrobot.event.EventBus;

import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.dao.CategoryDetailListItem;
import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.event.CategoryDetailEvent;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.lanlalio.wallpager.util.DaoManager;

import java.util.List;

/**
 * startPos is the item offset passed to loadCategoryDetail.
 */
class CategoryDetailLoader implements Runnable{

    final int startPos;
    final int pageSize;
    final String catId;
    final String catName;
    final CategoryRepository owner;

    CategoryDetailLoader(CategoryRepository owner,
                         int startPos,int pageSize,
                         String catId,String catName) {
        this.owner = owner;
        this.startPos = startPos;
        this.pageSize = pageSize;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public void run() {
        // Integer division snaps to a page boundary. For example, startPos 45 with pageSize 30
        // gives page 1, read from offset 30. loadCategoryDetail has already rejected a pageSize of
        // zero or less.
        final int pageByPos = startPos / pageSize;
        final CategoryDetailListItemDao categoryDetailListItemDao = DaoManager
                .getCategoryDetailListItemDao( owner.context);
        if (categoryDetailListItemDao != null) {
            List<CategoryDetailListItem> entityList = categoryDetailListItemDao
                    .queryBuilder()
                    .where(CategoryDetailListItemDao.Properties.categoryId.eq(catId))
                    .offset(pageByPos * pageSize).limit(pageSize).list();
            if (entityList != null && entityList.size() > 0) {
                AppConfig.log("从数据库获取到数据，不需要从网络获取, catName : "
                        + catName
                        + ", catId : " + catId + ", startPos : "
                        + startPos);
                final CategoryDetailEvent event = new CategoryDetailEvent();
                event.catId = Integer.valueOf(catId);
                event.items = new WallpaperItem[entityList.size()];
                for (int i = 0; i < entityList.size(); ++i) {
                    event.items[i] = owner.toWallpaperItem(entityList.get(i));
                }
                // The snapped offset is reported, not the requested startPos.
                event.startPos = pageByPos * pageSize;
                event.pageSize = pageSize;
                event.hasData = true;
                owner.loading.set(false);
                EventBus.getDefault().post(event);

                // A cached first page is shown immediately and still refreshed. The callback then
                // skips the database writes if its fingerprint is unchanged.
                if (pageByPos == 0) {
                    // 强制刷新
                    AppConfig.log("因为PageNum == 0, 所以强制从网络获取数据");
                    owner.requestCategoryPage(catId, pageByPos, pageSize);
                }

            } else {
                AppConfig.log("尝试从网络获取数据 catId : " + catId + ", startPos : "
                        + startPos + ", pageSize : " + pageSize + ", catName : "
                        + catName);
                if (pageByPos == 0) {
                    // 强制刷新
                    AppConfig.log("因为PageNum == 0, 所以强制从网络获取数据");
                    owner.requestCategoryPage(catId, pageByPos, pageSize);
                } else {
                    // Null until a reply for this category has arrived in this process; null
                    // counts as no more data.
                    Boolean hasMoreData = owner.hasMoreByCat.get(catId);
                    if (hasMoreData != null && hasMoreData.booleanValue()) {
                        AppConfig.log("pageNum = " + pageByPos
                                + "，有更多数据，从网络获取");
                        owner.requestCategoryPage(catId, pageByPos, pageSize);
                    } else {
                        AppConfig.log("pageNum = " + pageByPos
                                + "，没有更多数据了，不加载");
                        // No request follows, so the flag is cleared here to let the next load
                        // run.
                        owner.loading.set(false);
                    }
                }
            }
        }
    }
}
