/*
 * Starts a category-tree load on a worker thread. It posts the cached tree when the stored row
 * holds JSON that parses to a code-0 reply with sections, and then always requests a fresh copy
 * from the network.
 */
package com.lanlalio.wallpager.loader;

import android.text.TextUtils;

import com.michael.corelib.internet.core.util.JsonUtils;
import com.lanlalio.wallpager.dao.CategoryTree;
import com.lanlalio.wallpager.dao.CategoryTreeDao;
import com.lanlalio.wallpager.request.WallpaperListResponse;
import com.lanlalio.wallpager.util.DaoManager;

import java.util.List;

class CategoryTreeLoader implements Runnable {

    final CategoryRepository owner;

    CategoryTreeLoader(CategoryRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CategoryTreeDao categoryTreeDao = DaoManager
                .getCategoryTreeDao(owner.context);
        List<CategoryTree> result = categoryTreeDao.loadAll();
        // An empty table, as on first use, skips straight to the network request.
        if (result != null && result.size() > 0) {
            CategoryTree dbRecord = result.get(0);
            String rawStr = dbRecord.getRawData();
            if (!TextUtils.isEmpty(rawStr)) {
                WallpaperListResponse response = JsonUtils.parse(rawStr,
                        WallpaperListResponse.class);
                if (response != null && response.code == 0
                        && response.sections != null) {
                    owner.postCategoryTree(response);
                }
            }
        }
        // Runs whether or not cached data was posted.
        owner.requestCategoryTree();
    }

}
