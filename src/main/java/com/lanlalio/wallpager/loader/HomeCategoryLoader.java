/*
 * Starts a home category load on a worker thread. It reads every cached HomeCategoryItem, turns
 * each into a CategoryInfo and posts them as a SOURCE_LOCAL HomeCategoryEvent. It also stores an
 * MD5 of the names and ids in the repository, then always requests the list from the network,
 * where HomeCategoryCallback compares the two fingerprints.
 */
package com.lanlalio.wallpager.loader;

import de.greenrobot.event.EventBus;

import com.michael.corelib.coreutils.StringUtils;
import com.lanlalio.wallpager.dao.HomeCategoryItem;
import com.lanlalio.wallpager.dao.HomeCategoryItemDao;
import com.lanlalio.wallpager.event.HomeCategoryEvent;
import com.lanlalio.wallpager.request.CategoryInfo;
import com.lanlalio.wallpager.util.DaoManager;

import java.util.List;

class HomeCategoryLoader implements Runnable {

    final CategoryRepository owner;

    HomeCategoryLoader(CategoryRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        /**
         * 首先去本地查询分类列表
         */
        final HomeCategoryItemDao categoryItemDao = DaoManager
                .getHomeCategoryItemDao(owner.context);
        // Without a DAO the local step is skipped, and the network request below still runs.
        if (categoryItemDao != null) {
            List<HomeCategoryItem> itemList = categoryItemDao.loadAll();
            if (itemList != null && itemList.size() > 0) {
                HomeCategoryEvent event = new HomeCategoryEvent();
                event.source = HomeCategoryEvent.SOURCE_LOCAL;
                CategoryInfo catList[] = new CategoryInfo[itemList.size()];
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < itemList.size(); ++i) {
                    CategoryInfo catInfo = new CategoryInfo();
                    // Stored as a Long and narrowed back to the int used by CategoryInfo.
                    catInfo.catId = itemList.get(i).getCatId().intValue();
                    catInfo.name = itemList.get(i).getName();
                    catInfo.createTime = itemList.get(i).getCreateTime();
                    catInfo.imgUrl = itemList.get(i).getImgUrl();
                    catInfo.parentId = itemList.get(i).getParentId();
                    catInfo.seq = itemList.get(i).getSeq();
                    catInfo.status = itemList.get(i).getStatus();
                    catInfo.updateTime = itemList.get(i).getUpdateTime();
                    catList[i] = catInfo;
                    // The name-then-id format must match HomeCategoryCallback's, or every network
                    // reply would look new.
                    builder.append(catInfo.name).append(catInfo.catId);
                }
                event.categories = catList;
                EventBus.getDefault().post(event);
                // When the table is empty, this line is not reached, and the fingerprint from any
                // earlier run is left as it was.
                if (builder.length() > 0) {
                    owner.homeCategoryMd5 = StringUtils
                            .generateMD5String(builder.toString());
                }
            }
        }
        /**
         * 然后去网络查询分类列表
         */
        owner.requestHomeCategories();

    }

}
