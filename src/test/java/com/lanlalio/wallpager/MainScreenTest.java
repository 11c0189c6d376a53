/*
 * Checks the main screen: switching between Home and Explore, the tabs made from the home
 * categories and their cache, and the rating prompt's rules. The rating tests start MainActivity
 * directly, without splash or login, and count starts through the prompt; daysPass moves the
 * stored time back instead of waiting.
 */
package com.lanlalio.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.util.DaoManager;
import com.meimei.album.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class MainScreenTest extends HostedTest {
    @Test
    public void bottomRegionsSwitchFragmentsTitleAndTabStrip() {
        MainActivity main = (MainActivity) launch();
        // Both fragments are added at start and shown or hidden by the bottom regions.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home_fragment");
        Fragment explore = main.getSupportFragmentManager().findFragmentByTag("exlpore_fragment");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertFalse(home.isHidden());
        assertTrue(explore.isHidden());

        main.findViewById(R.id.explore_region).performClick();
        waitUntil(() -> !explore.isHidden());
        assertTrue(home.isHidden());
        // Explore sets the toolbar title, hides the tab strip and shows its pressed marker.
        assertEquals("Explore", toolbar.getTitle());
        assertEquals(View.GONE, main.mTabLayoutTitle.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.explore_pressed_tips).getVisibility());

        main.findViewById(R.id.home_region).performClick();
        waitUntil(() -> !home.isHidden());
        assertTrue(explore.isHidden());
        // Going back to Home restores the title and the tab strip.
        assertEquals("Wallpapers", toolbar.getTitle());
        assertEquals(View.VISIBLE, main.mTabLayoutTitle.getVisibility());
    }

    @Test
    public void homeShowsServerCategoriesAsTabsAndCachesThem() {
        MainActivity main = (MainActivity) launch();
        TabLayout tabs = main.mTabLayoutTitle;
        // The four server categories become four tabs, in server order.
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Nature", tabs.getTabAt(0).getText());
        assertEquals("Empty", tabs.getTabAt(3).getText());
        // All four categories are cached as rows.
        assertEquals(4, DaoManager.getHomeCategoryItemDao(main).loadAll().size());
    }

    static Dialog latestDialog() {
        // Idling first lets a dialog posted during the start show before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingPromptOnSecondLaunchGoNowWithoutMarketToastsAndNeverShows() {
        start(MainActivity.class, null);
        // The first start shows no prompt; the second shows it.
        assertEquals(null, latestDialog());
        start(MainActivity.class, null);
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());

        // With activity checks on, a start with no matching activity throws, as when no app market
        // is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        latestDialog();
        // The positive button finds no market and shows a toast instead.
        assertEquals("No app market found", ShadowToast.getTextOfLatestToast());

        start(MainActivity.class, null);
        start(MainActivity.class, null);
        // After that answer, two more starts show no new dialog.
        assertSame(dialog, latestDialog());
    }

    /** Moves the stored time of the last "next time" answer back by the given days. */
    static void daysPass(MainActivity main, int days) {
        // getPreferences names its file after the activity class, so every MainActivity instance
        // reads the same key_enter_time.
        SharedPreferences prefs = main.getPreferences(Context.MODE_PRIVATE);
        // Going back 3 days subtracts 259,200,000 ms from the stored time.
        prefs.edit().putLong("key_enter_time", prefs.getLong("key_enter_time", 0) - TimeUnit.DAYS.toMillis(days)).commit();
    }

    @Test
    public void ratingPromptReturnsAfterThreeDaysUntilNeverShowIsTicked() {
        start(MainActivity.class, null);
        MainActivity main = start(MainActivity.class, null);
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The negative button is the next-time answer, which records the time.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        latestDialog();

        start(MainActivity.class, null);
        // A start right after shows no new prompt.
        assertSame(dialog, latestDialog());

        daysPass(main, 2);
        start(MainActivity.class, null);
        // Two days later there is still none; at three days a new prompt shows.
        assertSame(dialog, latestDialog());
        daysPass(main, 1);
        start(MainActivity.class, null);
        AlertDialog again = (AlertDialog) latestDialog();
        assertNotSame(dialog, again);
        ((CheckBox) again.findViewById(R.id.checkBox)).setChecked(true);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        latestDialog();

        daysPass(main, 3);
        start(MainActivity.class, null);
        // Even three days later no new prompt shows.
        assertSame(again, latestDialog());
    }
}
