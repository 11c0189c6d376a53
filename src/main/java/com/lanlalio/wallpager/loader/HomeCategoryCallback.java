/*
 * Handles the network reply for the home category list. It fingerprints the list as an MD5 of each
 * category's name followed by its id, and compares that with the fingerprint HomeCategoryLoader
 * took from the database. Only when they differ does it replace the cached list and post a
 * HomeCategoryEvent with the new categories. An unchanged list posts nothing, because the loader
 * already posted the same data. A failed or invalid reply posts an event with no categories.
 */
package com.lanlalio.wallpager.loader;

import de.greenrobot.event.EventBus;

import com.michael.corelib.coreutils.StringUtils;
import com.michael.corelib.internet.InternetClient.NetworkCallback;
import com.michael.corelib.internet.core.NetworkResponse;
import com.michael.corelib.internet.core.RequestBase;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.dao.HomeCategoryItem;
import com.lanlalio.wallpager.dao.HomeCategoryItemDao;
import com.lanlalio.wallpager.event.HomeCategoryEvent;
import com.lanlalio.wallpager.request.CategoryInfo;
import com.lanlalio.wallpager.request.HomeCategoryResponse;
import com.lanlalio.wallpager.util.DaoManager;

import java.util.ArrayList;

class HomeCategoryCallback implements NetworkCallback {

    final CategoryRepository owner;

    HomeCategoryCallback(CategoryRepository owner) {
        this.owner = owner;
    }

    public void handleHomeCategoriesResponse(RequestBase<HomeCategoryResponse> requestBase, HomeCategoryResponse response) {
        if (response != null && response.categories != null && response.code == 0) {
            HomeCategoryEvent event = new HomeCategoryEvent();
            event.categories = response.categories;
            final StringBuilder builder = new StringBuilder();
            if (event.categories != null) {
                for (final CategoryInfo catInfo : event.categories) {
                    // Example: a category named "Nature" with id 5 contributes "Nature5". This is
                    // the same format HomeCategoryLoader uses, so an unchanged list yields equal
                    // fingerprints.
                    builder.append(catInfo.name).append(catInfo.catId);
                }
                String md5 = null;
                // An empty array leaves md5 null, which never equals the stored string, so the
                // cache is cleared and the empty list is posted.
                if (builder.length() > 0) {
                    md5 = StringUtils.generateMD5String(builder.toString());
                }
                if (!owner.homeCategoryMd5.equals(md5)) {
                    AppConfig.log("有新数据, 需要更新首页的分类列表");
                    /**
                     * 最新请求的数据和本地数据不一致, 需要以最新请求的数据更新数据库并且更新首页
                     */
                    final HomeCategoryItemDao categoryItemDao =
                            DaoManager.getHomeCategoryItemDao( owner.context);
                    final ArrayList<HomeCategoryItem> newCatList = new ArrayList<>();
                    for (CategoryInfo catInfo : event.categories) {
                        newCatList.add(owner.toCategoryEntity(catInfo));
                    }
                    // Deleting first leaves the table holding only the latest list.
                    categoryItemDao.deleteAll();
                    categoryItemDao.insertInTx(newCatList);
                    EventBus.getDefault().post(event);
                }
            }
        } else {
            if (response != null) {
                // The reply code goes to UserManager's auth-error handling.
                UserManager.getInstance().onAuthError(response.code);
            }
            // Categories stay null, which tells subscribers that no list arrived.
            HomeCategoryEvent event = new HomeCategoryEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailed(RequestBase requestBase, NetworkResponse networkResponse) {
        AppConfig.log("[[getCatListFromNetwork]] onFailed");
        HomeCategoryEvent event = new HomeCategoryEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onSuccess(RequestBase requestBase, Object o) {
        handleHomeCategoriesResponse(requestBase,(HomeCategoryResponse)o);
    }
}
