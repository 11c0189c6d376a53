package com.lanlalio.wallpager.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanlalio.wallpager.HostedTest;
import com.lanlalio.wallpager.dao.CategoryDetailListItem;
import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.dao.CategoryPageMD5;
import com.lanlalio.wallpager.dao.HomeCategoryItem;
import com.lanlalio.wallpager.event.CategoryDetailEvent;
import com.lanlalio.wallpager.event.HomeCategoryEvent;
import com.lanlalio.wallpager.event.RefreshEvent;
import com.lanlalio.wallpager.event.WallpaperListEvent;
import com.lanlalio.wallpager.request.CategoryDetailResponse;
import com.lanlalio.wallpager.request.CategoryInfo;
import com.lanlalio.wallpager.request.ExploreSection;
import com.lanlalio.wallpager.request.HomeCategoryResponse;
import com.lanlalio.wallpager.request.LoginResponse;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.lanlalio.wallpager.request.WallpaperListResponse;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.lanlalio.wallpager.util.DaoManager;
import com.michael.corelib.coreutils.StringUtils;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepositoryRulesTest extends HostedTest {
    /** Records what the repository posts, on the posting thread. */
    public static class Recorder {
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        public void onEvent(CategoryDetailEvent event) {
            events.add(event);
        }

        public void onEvent(HomeCategoryEvent event) {
            events.add(event);
        }

        public void onEvent(RefreshEvent event) {
            events.add(event);
        }

        public void onEvent(WallpaperListEvent event) {
            events.add(event);
        }

        <T> T last(Class<T> cls) {
            synchronized (events) {
                for (int i = events.size() - 1; i >= 0; i--) {
                    if (cls.isInstance(events.get(i))) {
                        return cls.cast(events.get(i));
                    }
                }
            }
            return null;
        }
    }

    final Recorder recorder = new Recorder();
    Application app;
    CategoryRepository repository;

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        repository = CategoryRepository.getInstance();
        EventBus.getDefault().register(recorder);
    }

    static WallpaperItem item(String title, String url) {
        WallpaperItem item = new WallpaperItem();
        item.title = title;
        item.url = url;
        return item;
    }

    static CategoryDetailResponse page(int code, boolean hasMore, WallpaperItem... items) {
        CategoryDetailResponse response = new CategoryDetailResponse();
        response.code = code;
        response.data = new CategoryDetailResponse.Data();
        response.data.hasMore = hasMore;
        response.data.items = items;
        return response;
    }

    List<String> stored(String field) {
        List<String> values = new ArrayList<>();
        for (Object row : DaoManager.getCategoryDetailListItemDao(app).queryBuilder()
                .where(CategoryDetailListItemDao.Properties.categoryId.eq(11)).list()) {
            CategoryDetailListItem item = (CategoryDetailListItem) row;
            values.add(field.equals("url") ? item.getUrl() : item.getTitle());
        }
        return values;
    }

    String fingerprint() {
        return ((CategoryPageMD5) DaoManager.getCategoryPageMD5Dao(app).loadAll().get(0)).getMd5();
    }

    @Test
    public void pageZeroIsFingerprintedByTitlesAndLaterPagesReplaceTheTail() {
        CategoryDetailCallback first = new CategoryDetailCallback(repository, "11", 0, 2);
        first.handleCategoryDetailResponse(null, page(0, true, item("A", "a1"), item("B", "b1")));
        assertEquals(List.of("A", "B"), stored("title"));
        String md5 = fingerprint();

        first.handleCategoryDetailResponse(null, page(0, true, item("A", "a2"), item("B", "b2")));
        assertEquals(List.of("a1", "b1"), stored("url"));
        first.handleCategoryDetailResponse(null, page(0, true, item("C", "c1"), item("D", "d1")));
        assertEquals(List.of("C", "D"), stored("title"));
        assertNotEquals(md5, fingerprint());
        assertEquals(1, DaoManager.getCategoryPageMD5Dao(app).count());

        CategoryDetailCallback second = new CategoryDetailCallback(repository, "11", 1, 2);
        second.handleCategoryDetailResponse(null, page(0, true, item("E", "e1"), item("F", "f1")));
        second.handleCategoryDetailResponse(null, page(0, false, item("G", "g1")));
        assertEquals(List.of("C", "D", "G"), stored("title"));
        assertFalse(repository.hasMoreByCat.get("11"));
        CategoryDetailEvent event = recorder.last(CategoryDetailEvent.class);
        assertEquals(2, event.startPos);
        assertTrue(event.hasData);

        repository.loading.set(true);
        second.handleCategoryDetailResponse(null, page(-1, true, item("H", "h1")));
        assertFalse(recorder.last(CategoryDetailEvent.class).hasData);
        assertFalse(repository.loading.get());
        assertEquals(List.of("C", "D", "G"), stored("title"));
    }

    void storeRows(int count) {
        List<CategoryDetailListItem> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CategoryDetailListItem row = repository.toWallpaperEntity(item("T" + i, "t" + i));
            row.setCreateTime(11L);
            rows.add(row);
        }
        DaoManager.getCategoryDetailListItemDao(app).insertInTx(rows);
    }

    CategoryDetailEvent nextDetailEvent(int before) {
        waitUntil(() -> recorder.events.size() > before);
        return (CategoryDetailEvent) recorder.events.get(before);
    }

    @Test
    public void loaderRoundsOffsetsToPagesAndGoesOnlineOnlyWhenMoreIsKnown() throws Exception {
        storeRows(45);
        repository.loadCategoryDetail("Nature", "11", 45, 30);
        CategoryDetailEvent cached = nextDetailEvent(0);
        assertEquals(30, cached.startPos);
        assertEquals(15, cached.items.length);
        assertEquals("T30", cached.items[0].title);

        repository.loading.set(true);
        repository.loadCategoryDetail("Nature", "11", 60, 30);
        Thread.sleep(300);
        assertTrue(repository.loading.get());
        repository.loading.set(false);

        repository.loadCategoryDetail("Nature", "11", 60, 30);
        waitUntil(() -> !repository.loading.get());
        Thread.sleep(300);
        assertEquals(1, recorder.events.size());

        repository.hasMoreByCat.put("11", true);
        repository.loadCategoryDetail("Nature", "11", 60, 30);
        CategoryDetailEvent online = nextDetailEvent(1);
        assertEquals(60, online.startPos);
        assertEquals(0, online.items.length);
        assertFalse(repository.hasMoreByCat.get("11"));
    }

    @Test
    public void cachedFirstPageIsPostedThenRefreshedFromTheServer() {
        storeRows(31);
        repository.loadCategoryDetail("Nature", "11", 0, 30);
        assertEquals("T0", nextDetailEvent(0).items[0].title);
        CategoryDetailEvent fresh = nextDetailEvent(1);
        assertEquals("Nature 1", fresh.items[0].title);
        assertEquals(30, fresh.items.length);
        assertEquals("Nature 1", stored("title").get(0));
    }

    @Test
    public void unchangedHomeListIsSkippedAndChangedOneReplacesTheTable() {
        HomeCategoryResponse response = new HomeCategoryResponse();
        CategoryInfo nature = new CategoryInfo();
        nature.catId = 11;
        nature.name = "Nature";
        response.categories = new CategoryInfo[]{nature};
        HomeCategoryCallback callback = new HomeCategoryCallback(repository);

        repository.homeCategoryMd5 = StringUtils.generateMD5String("Nature11");
        callback.handleHomeCategoriesResponse(null, response);
        assertNull(recorder.last(HomeCategoryEvent.class));
        assertEquals(0, DaoManager.getHomeCategoryItemDao(app).count());

        repository.homeCategoryMd5 = StringUtils.generateMD5String("Nature12");
        callback.handleHomeCategoriesResponse(null, response);
        assertEquals("Nature", recorder.last(HomeCategoryEvent.class).categories[0].name);
        assertEquals(11L, (long) ((HomeCategoryItem) DaoManager.getHomeCategoryItemDao(app).loadAll().get(0)).getCatId());
    }

    static ExploreSection section(String... labels) {
        ExploreSection section = new ExploreSection();
        section.labels = labels;
        return section;
    }

    @Test
    public void treeKeepsOnlySectionsWithTwoLabels() {
        WallpaperListResponse response = new WallpaperListResponse();
        ExploreSection kept = section("hot", "new");
        response.sections = new ExploreSection[]{section((String[]) null), section("hot"), section("hot", ""), kept};
        repository.postCategoryTree(response);
        assertEquals(List.of(kept), recorder.last(WallpaperListEvent.class).wallpapers);
    }

    @Test
    public void loginStoresCredentialsOrClearsThem() {
        LoginCallback callback = new LoginCallback(UserManager.getInstance());
        LoginResponse response = new LoginResponse();
        response.data = new LoginResponse.Data();
        response.data.secretKey = "key";
        response.data.token = "token";
        response.data.userId = 7;
        callback.handleLoginResult(null, response);
        assertTrue(recorder.last(RefreshEvent.class).refreshing);
        assertEquals("token", PrefsStore.getInstance().getToken());
        assertEquals(7, PrefsStore.getInstance().getUserId());

        callback.handleLoginResult(null, new LoginResponse());
        assertFalse(recorder.last(RefreshEvent.class).refreshing);
        assertEquals("", PrefsStore.getInstance().getToken());
        assertEquals("", PrefsStore.getInstance().getSecretKey());
        assertEquals(-1, PrefsStore.getInstance().getUserId());

        PrefsStore.getInstance().setToken("token");
        recorder.events.clear();
        callback.onFailed(null, null);
        assertFalse(recorder.last(RefreshEvent.class).refreshing);
        assertEquals("", PrefsStore.getInstance().getToken());
    }

    @Test
    public void tokenTheServerDidNotIssueLeadsToANewLogin() {
        PrefsStore.getInstance().setToken("forged");
        PrefsStore.getInstance().setSecretKey("key");
        PrefsStore.getInstance().setUserId(3);
        repository.loadHomeCategories();
        waitUntil(() -> recorder.last(RefreshEvent.class) != null);
        assertTrue(recorder.last(RefreshEvent.class).refreshing);
        assertNotEquals("forged", PrefsStore.getInstance().getToken());
        assertNull(recorder.last(HomeCategoryEvent.class).categories);
    }

    @Test
    public void expiredTokenCodesClearTheUserLogInAgainAndDropCachedCategories() {
        UserManager users = UserManager.getInstance();
        for (int code : new int[]{-125, -126, -132}) {
            PrefsStore.getInstance().setToken("forged");
            HomeCategoryItem row = repository.toCategoryEntity(new CategoryInfo());
            DaoManager.getHomeCategoryItemDao(app).insertOrReplace(row);
            users.onAuthError(code);
            assertEquals(0, DaoManager.getHomeCategoryItemDao(app).count());
            waitUntil(() -> PrefsStore.getInstance().getToken().length() > "forged".length());
        }
        PrefsStore.getInstance().setToken("forged");
        users.onAuthError(-1);
        assertEquals("forged", PrefsStore.getInstance().getToken());
    }
}
