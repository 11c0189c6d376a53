/*
 * Single shared entry point for category data: the home category list, the category tree of
 * explore sections, and paged wallpaper lists for each category. Each public load method hands a
 * Runnable loader to CustomThreadPool. The loader posts cached database data through EventBus,
 * then calls one of the request methods, whose NetworkCallback refreshes the cache and posts
 * again. The package-private fields are state shared by those loaders and callbacks, and the
 * context stored by init is used by every DAO lookup and network call.
 */
package com.lanlalio.wallpager.loader;

import android.content.Context;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.michael.corelib.coreutils.SingleInstanceManager;
import com.michael.corelib.coreutils.SingleInstanceManager.SingleInstanceBase;
import com.michael.corelib.internet.InternetClient;
import com.lanlalio.wallpager.dao.CategoryDetailListItem;
import com.lanlalio.wallpager.dao.HomeCategoryItem;
import com.lanlalio.wallpager.event.WallpaperListEvent;
import com.lanlalio.wallpager.request.CategoryInfo;
import com.lanlalio.wallpager.request.CategoryTreeRequest;
import com.lanlalio.wallpager.request.ExploreSection;
import com.lanlalio.wallpager.request.HomeCategoryRequest;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.lanlalio.wallpager.request.WallpaperListResponse;
import com.lanlalio.wallpager.request.WallpaperPageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 分类数据都从这里加载，本地、网络都从这里走
 */
public class CategoryRepository implements SingleInstanceBase {
    public static final int DEFAULT_PAGE_SIZE = 30;
    Context context;

    /**
     * Fingerprint of the home list last read from the database, written by HomeCategoryLoader and
     * compared by HomeCategoryCallback. While it is empty, any non-null network fingerprint counts
     * as new.
     */
    String homeCategoryMd5 = "";

    /**
     * 每个分类下的列表是否还有下一页
     */
    HashMap<String, Boolean> hasMoreByCat = new HashMap<>();


    /**
     * Set by loadCategoryDetail and cleared by CategoryDetailLoader or CategoryDetailCallback, so
     * at most one detail load is in flight.
     */
    AtomicBoolean loading = new AtomicBoolean(false);

    public static CategoryRepository getInstance() {
        return SingleInstanceManager.getSingleInstanceByClass(CategoryRepository.class);
    }

    /**
     * Rebuilds a WallpaperItem from a cached row so that cached and network pages are posted in
     * the same shape.
     */
    WallpaperItem toWallpaperItem(CategoryDetailListItem item) {
        WallpaperItem wallpaperItem = new WallpaperItem();
        wallpaperItem.createTime = item.getCreateTime();
        wallpaperItem.fileSize = item.getFileSize();
        wallpaperItem.imgUrl = item.getImgUrl();
        wallpaperItem.updateTime = item.getUpdateTime();
        wallpaperItem.thumbUrl = item.getThumbUrl();
        wallpaperItem.status = item.getStatus();
        wallpaperItem.url = item.getUrl();
        wallpaperItem.type = item.getType();
        wallpaperItem.path = item.getPath();
        wallpaperItem.description = item.getDescription();
        wallpaperItem.subtitle = item.getSubtitle();
        wallpaperItem.width = item.getWidth();
        wallpaperItem.title = item.getTitle();
        wallpaperItem.md5 = item.getMd5();

        return wallpaperItem;
    }

    CategoryDetailListItem toWallpaperEntity(WallpaperItem wallpaperItem) {
        final CategoryDetailListItem entity = new CategoryDetailListItem();
        entity.setTitle(wallpaperItem.title);
        // Filled with the title's String hash, so items with equal titles get equal values; a null
        // title throws NullPointerException.
        entity.setCatId((long) wallpaperItem.title.hashCode());
        entity.setWidth(wallpaperItem.width);
        entity.setType(wallpaperItem.type);
        entity.setCreateTime(wallpaperItem.createTime);
        entity.setFileSize(wallpaperItem.fileSize);
        entity.setImgUrl(wallpaperItem.imgUrl);
        entity.setUpdateTime(wallpaperItem.updateTime);
        entity.setThumbUrl(wallpaperItem.thumbUrl);
        entity.setUrl(wallpaperItem.url);
        entity.setMd5(wallpaperItem.md5);
        entity.setDescription(wallpaperItem.description);
        entity.setPath(wallpaperItem.path);
        entity.setStatus(wallpaperItem.status);
        return entity;
    }

    HomeCategoryItem toCategoryEntity(CategoryInfo catInfo) {
        final HomeCategoryItem item = new HomeCategoryItem();
        // The int category id is widened to long for storage; HomeCategoryLoader narrows it back.
        item.setCatId((long) catInfo.catId);
        item.setName(catInfo.name);
        item.setCreateTime(catInfo.createTime);
        item.setImgUrl(catInfo.imgUrl);
        item.setParentId(catInfo.parentId);
        item.setSeq(catInfo.seq);
        item.setStatus(catInfo.status);
        item.setUpdateTime(catInfo.updateTime);
        return item;
    }

    /**
     * Keeps only sections whose labels hold at least two non-empty entries. For example, labels
     * {"a", ""} are dropped. Both callers check beforehand that sections is non-null.
     */
    void postCategoryTree(WallpaperListResponse response) {
        final WallpaperListEvent event = new WallpaperListEvent();
        final ArrayList<ExploreSection> sectionList = new ArrayList<>();
        for (ExploreSection section : response.sections) {
            if (section.labels == null || section.labels.length < 2 || TextUtils.isEmpty(section.labels[0]) || TextUtils.isEmpty(section.labels[1])) {
                continue;
            }
            sectionList.add(section);
        }
        event.wallpapers = sectionList;
        EventBus.getDefault().post(event);
    }

    /**
     * Page number and size are sent as decimal strings. The callback keeps the int values to
     * compute the cache rows and the event offset.
     */
    final void requestCategoryPage(final String catId, final int pageNum, final int pageSize) {
        WallpaperPageRequest request = new WallpaperPageRequest(catId, ("" + pageNum), ("" + pageSize));
        request.setShowResponseLog(false);
        InternetClient.getInstance(context).postRequest(request, new CategoryDetailCallback(this,catId,pageNum,pageSize));

    }

    /**
     * The callback replaces the cached tree with this reply.
     */
    final void requestCategoryTree() {
        CategoryTreeRequest request = new CategoryTreeRequest("0", "100");
        InternetClient.getInstance(context).postRequest(request, new CategoryTreeCallback(this));
    }

    final void requestHomeCategories() {
        final HomeCategoryRequest request = new HomeCategoryRequest();
        InternetClient.getInstance(context).postRequest(request, new HomeCategoryCallback(this));
    }

    /**
     * Calls made while a previous detail load is in flight are dropped without notice; pageSize
     * must be positive.
     */
    public void loadCategoryDetail(String catName, String catId, int startPos, int pageSize) {
        if (!loading.getAndSet(true)) {

            if (pageSize <= 0) {
                throw new IllegalArgumentException();
            }
            CustomThreadPool.asyncWork(new CategoryDetailLoader(this,startPos,pageSize,catId,catName));
        }
    }

    /**
     * Not guarded by a flag, so each call starts its own loader and network request.
     */
    public void loadCategoryTree() {
        CustomThreadPool.asyncWork(new CategoryTreeLoader(this));
    }

    public void loadHomeCategories() {
        CustomThreadPool.asyncWork(new HomeCategoryLoader(this));
    }

    @Override
    public void init(final Context context) {
        this.context = context;
    }

}
