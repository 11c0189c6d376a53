package com.lanlalio.wallpager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.lanlalio.wallpager.HostedTest;
import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.lanlalio.wallpager.util.DaoManager;
import com.meimei.album.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApiTestScreenTest extends HostedTest {
    @Test
    public void buttonsLogInAndLoadTreeDetailAndCategories() {
        Application app = RuntimeEnvironment.getApplication();
        APITestActivity screen = start(APITestActivity.class, new Intent());
        grantRequested(screen);
        assertEquals("获取sdcard读写权限成功", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.getpassport).performClick();
        waitUntil(() -> "更新User Passport成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrefsStore.getInstance().getToken().isEmpty());

        screen.findViewById(R.id.catList).performClick();
        waitUntil(() -> DaoManager.getHomeCategoryItemDao(app).count() == 4);
        screen.findViewById(R.id.catTree).performClick();
        waitUntil(() -> DaoManager.getCategoryTreeDao(app).count() == 1);
        screen.findViewById(R.id.catDetail).performClick();
        waitUntil(() -> DaoManager.getCategoryDetailListItemDao(app).queryBuilder()
                .where(CategoryDetailListItemDao.Properties.categoryId.eq(27)).count() == 1);
    }
}
