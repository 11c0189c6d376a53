/*
 * Handles the network reply for the category tree. A reply with code 0 and sections has its raw
 * JSON body stored as the only CategoryTree row, replacing any earlier one, and its filtered
 * sections are posted through the repository. Whatever the outcome, a WallpaperListEvent with a
 * null list is posted afterwards.
 */
package com.lanlalio.wallpager.loader;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import com.michael.corelib.internet.InternetClient.NetworkCallback;
import com.michael.corelib.internet.core.NetworkResponse;
import com.michael.corelib.internet.core.RequestBase;
import com.lanlalio.wallpager.dao.CategoryTree;
import com.lanlalio.wallpager.dao.CategoryTreeDao;
import com.lanlalio.wallpager.event.WallpaperListEvent;
import com.lanlalio.wallpager.request.WallpaperListResponse;
import com.lanlalio.wallpager.util.DaoManager;

class CategoryTreeCallback implements NetworkCallback{

    final CategoryRepository owner;

    CategoryTreeCallback(CategoryRepository owner) {
        this.owner = owner;
    }

    public void handleCategoryTreeResponse(RequestBase<WallpaperListResponse> requestBase, WallpaperListResponse response) {
        if (response != null && response.code == 0 && response.sections != null) {
            // The raw body is kept so that CategoryTreeLoader can parse it back on a later load.
            if (!TextUtils.isEmpty(response.networkResponse.data)) {
                CategoryTreeDao dao =
                        DaoManager.getCategoryTreeDao( owner.context);
                // Clearing first leaves a single row, which is the one CategoryTreeLoader reads
                // with get(0).
                dao.deleteAll();
                final CategoryTree entity = new CategoryTree();
                entity.setPageNum(0);
                entity.setPageSize(50);
                entity.setRawData(response.networkResponse.data);
                dao.insertOrReplace(entity);
            }
            owner.postCategoryTree(response);
        }
        // Also posted after a successful reply, following the event that holds the sections.
        WallpaperListEvent event = new WallpaperListEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFailed(RequestBase requestBase, NetworkResponse networkResponse) {
        WallpaperListEvent event = new WallpaperListEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onSuccess(RequestBase requestBase, Object o) {
        handleCategoryTreeResponse(requestBase,(WallpaperListResponse)o);
    }
}
