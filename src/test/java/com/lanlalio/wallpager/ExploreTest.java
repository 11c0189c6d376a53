/*
 * Checks the Explore list built from the category tree: sections with up to eight tiles over two
 * lines, the cached tree and its refresh, opening a category from a tile, and a bare section.
 * openExplore launches the app and switches to Explore, and row scrolls a position into view
 * before its views are read.
 */
package com.lanlalio.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlalio.wallpager.activity.CategoryDetailActivity;
import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.adapter.ExploreAdapter;
import com.lanlalio.wallpager.dao.CategoryTree;
import com.lanlalio.wallpager.request.ExploreSection;
import com.lanlalio.wallpager.util.DaoManager;
import com.meimei.album.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class ExploreTest extends HostedTest {
    MainActivity main;
    View explore;
    RecyclerView list;

    void openExplore() {
        main = (MainActivity) launch();
        main.findViewById(R.id.explore_region).performClick();
        // The fragment is found by its tag, exlpore_fragment, exactly as spelled.
        explore = main.getSupportFragmentManager().findFragmentByTag("exlpore_fragment").getView();
        list = explore.findViewById(R.id.list);
        // Three rows are shown once the tree has loaded.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    View row(int position) {
        list.scrollToPosition(position);
        // The view holder exists only after a layout pass, which runs as the looper idles.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    static String tileName(View row, int id) {
        // Each tile id names a cell whose cover_name text shows the tile's name.
        return ((TextView) row.findViewById(id).findViewById(R.id.cover_name)).getText().toString();
    }

    @Test
    public void exploreShowsLabelledSectionsWithUpToEightTilesAndCachesTheTree() throws Exception {
        openExplore();
        View popular = row(0);
        assertEquals("Popular", ((TextView) popular.findViewById(R.id.title)).getText());
        // The first section fills all eight tiles, so the second line of tiles is visible.
        assertEquals("Nature", tileName(popular, R.id.one));
        assertEquals("Art", tileName(popular, R.id.eight));
        assertEquals(View.VISIBLE, visibility(popular, R.id.detail_cat_region_line_two));
        assertEquals(View.VISIBLE, visibility(popular, R.id.eight));

        View fresh = row(1);
        // The second section has two tiles: the third cell is invisible and keeps its space, and
        // the second line is gone.
        assertEquals("Animals", tileName(fresh, R.id.two));
        assertEquals(View.INVISIBLE, visibility(fresh, R.id.three));
        assertEquals(View.GONE, visibility(fresh, R.id.detail_cat_region_line_two));

        View soon = row(2);
        // The third section's only tile is the first; the second cell is invisible.
        assertEquals("Coming soon", tileName(soon, R.id.one));
        assertEquals(View.INVISIBLE, visibility(soon, R.id.two));

        List<CategoryTree> stored = DaoManager.getCategoryTreeDao(main).loadAll();
        // The tree is cached as a single row of raw response text, including the Unlabelled entry.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getRawData().contains("\"Unlabelled\""));

        SwipeRefreshLayout swipe = explore.findViewById(R.id.swipeLayout);
        pullToRefresh(swipe);
        long before = stored.get(0).getId();
        // A refresh stores the tree again as a new row, so the first row's id grows.
        waitUntil(() -> ((CategoryTree) DaoManager.getCategoryTreeDao(main).loadAll().get(0)).getId() > before);

        explore.findViewById(R.id.explore_search).performClick();
        // The search button only shows a toast.
        assertEquals("Search is not available yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tileOpensCategoryScreenWithNameUpButtonAndGrid() {
        openExplore();
        // The second tile of the first section opens its category.
        row(0).findViewById(R.id.two).performClick();
        CategoryDetailActivity detail = (CategoryDetailActivity) next();
        // The category screen takes the tile's name as its title and loads a grid of six
        // wallpapers.
        assertEquals("City", detail.getSupportActionBar().getTitle());
        RecyclerView grid = detail.findViewById(R.id.list);
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);

        // The up button is handled and finishes the screen.
        assertTrue(detail.onSupportNavigateUp());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sectionWithoutItemsOrCoverShowsItsTitleOnATileThatOpensNothing() {
        openExplore();
        ExploreSection bare = new ExploreSection();
        bare.title = "Bare";
        ((ExploreAdapter) list.getAdapter()).setSections(Collections.singletonList(bare));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The title stands on the first tile in place of a category name.
        assertEquals("Bare", tileName(row(0), R.id.one));
        row(0).findViewById(R.id.one).performClick();
        // With no cover there is no category to open, so nothing is started.
        assertNull(nextStarted());
    }
}
