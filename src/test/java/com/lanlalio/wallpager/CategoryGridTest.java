/*
 * Drives the first Home tab's wallpaper grid against the API server: the first page shown and
 * cached, loading more at the end, pull to refresh, and the fourth tab's empty state.
 * mainWithFirstPage is the shared start for both tests.
 */
package com.lanlalio.wallpager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.dao.CategoryPageMD5Dao;
import com.lanlalio.wallpager.util.DaoManager;
import com.meimei.album.R;

import org.junit.Test;

public class CategoryGridTest extends HostedTest {
    /** The main screen once the first category's grid shows its first page. */
    MainActivity mainWithFirstPage() {
        MainActivity main = (MainActivity) launch();
        // Waits for four tabs, the first page's fragment and 30 bound items; the fragment is
        // checked for null first because the pager creates it later.
        waitUntil(() -> main.mTabLayoutTitle.getTabCount() == 4 && homePage(main, 0) != null
                && grid(homePage(main, 0)).getAdapter().getItemCount() == 30);
        return main;
    }

    @Test
    public void gridShowsFirstPageCachesItLoadsMoreNearTheEndAndRefreshesFromTheTop() throws Exception {
        MainActivity main = mainWithFirstPage();
        RecyclerView grid = grid(homePage(main, 0));
        // The first page is cached: 30 item rows for category id 11 and one page checksum row for
        // that category.
        assertEquals(30, DaoManager.getCategoryDetailListItemDao(main).queryBuilder()
                .where(CategoryDetailListItemDao.Properties.categoryId.eq(11)).count());
        assertEquals(1, DaoManager.getCategoryPageMD5Dao(main).queryBuilder()
                .where(CategoryPageMD5Dao.Properties.catId.eq(11)).count());

        // Scrolling to position 29, the last of 30, triggers loading the next page; 40 items means
        // it added 10.
        grid.scrollToPosition(29);
        waitUntil(() -> grid.getAdapter().getItemCount() == 40);
        // The load-more region is hidden again once the page has arrived.
        assertEquals(View.GONE, homePage(main, 0).getView().findViewById(R.id.load_more_region).getVisibility());

        grid.scrollToPosition(0);
        SwipeRefreshLayout swipe = homePage(main, 0).getView().findViewById(R.id.swipeLayout);
        // A refresh from the top reloads the first page alone, so the count falls back from 40 to
        // 30.
        pullToRefresh(swipe);
        waitUntil(() -> grid.getAdapter().getItemCount() == 30);
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() {
        MainActivity main = mainWithFirstPage();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // Position 3 is the fourth tab, whose category has no wallpapers.
        pager.setCurrentItem(3);
        // The page, its view and the empty tips are checked in that order, because the pager
        // builds the page only after the switch.
        waitUntil(() -> homePage(main, 3) != null && homePage(main, 3).getView() != null
                && homePage(main, 3).getView().findViewById(R.id.empty_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, homePage(main, 3).getView().findViewById(R.id.empty_icon).getVisibility());
        assertEquals(0, grid(homePage(main, 3)).getAdapter().getItemCount());
    }
}
