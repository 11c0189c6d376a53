package com.lanlalio.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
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

import java.lang.reflect.Field;

public class CategoryGridTest extends HostedTest {
    static Fragment page(MainActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + position);
    }

    static RecyclerView grid(Fragment fragment) {
        return fragment.getView().findViewById(R.id.list);
    }

    /** The main screen once the first category's grid shows its first page. */
    MainActivity mainWithFirstPage() {
        MainActivity main = (MainActivity) launch();
        waitUntil(() -> main.mTabLayoutTitle.getTabCount() == 4 && page(main, 0) != null
                && grid(page(main, 0)).getAdapter().getItemCount() == 30);
        return main;
    }

    @Test
    public void gridShowsFirstPageCachesItLoadsMoreNearTheEndAndRefreshesFromTheTop() throws Exception {
        MainActivity main = mainWithFirstPage();
        RecyclerView grid = grid(page(main, 0));
        assertEquals(30, DaoManager.getCategoryDetailListItemDao(main).queryBuilder()
                .where(CategoryDetailListItemDao.Properties.categoryId.eq(11)).count());
        assertEquals(1, DaoManager.getCategoryPageMD5Dao(main).queryBuilder()
                .where(CategoryPageMD5Dao.Properties.catId.eq(11)).count());

        grid.scrollToPosition(29);
        waitUntil(() -> grid.getAdapter().getItemCount() == 40);
        assertEquals(View.GONE, page(main, 0).getView().findViewById(R.id.load_more_region).getVisibility());

        grid.scrollToPosition(0);
        SwipeRefreshLayout swipe = page(main, 0).getView().findViewById(R.id.swipeLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> grid.getAdapter().getItemCount() == 30);
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() {
        MainActivity main = mainWithFirstPage();
        ViewPager pager = main.findViewById(R.id.vp_main);
        pager.setCurrentItem(3);
        waitUntil(() -> page(main, 3) != null && page(main, 3).getView() != null
                && page(main, 3).getView().findViewById(R.id.empty_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(main, 3).getView().findViewById(R.id.empty_icon).getVisibility());
        assertEquals(0, grid(page(main, 3)).getAdapter().getItemCount());
    }
}
