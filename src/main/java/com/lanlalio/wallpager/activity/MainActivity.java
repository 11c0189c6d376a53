/*
 * Home screen with two tabs, home and explore, backed by fragments that share one container and
 * are toggled by show and hide. onCreate sets up the toolbar, binds views, adds the fragments
 * unless the fragment manager already holds them, and applies the saved or default tab. It may
 * then ask the user to rate the app in the market. That prompt is driven by an enter counter and a
 * never-show flag in this activity's private preferences. It also preloads spot ads and reports
 * page start and end to UMeng analytics.
 */
package com.lanlalio.wallpager.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meimei.album.R;
import com.lanlalio.wallpager.fragment.ExploreFragment;
import com.lanlalio.wallpager.fragment.HomeFragment;
import com.lanlalio.wallpager.fragment.OnFragmentInteractionListener;
import com.lanlalio.wallpager.fragment.OnHomeInteractionListener;
import com.lanlalio.wallpager.fragment.sub_page.OnListFragmentInteractionListener;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import net.youmi.android.spot.SpotManager;

public class MainActivity extends AppCompatActivity
        implements OnFragmentInteractionListener, OnHomeInteractionListener, OnListFragmentInteractionListener {
    private static final String TAG_HOME_FRAGMENT = "home_fragment";
    /**
     * initFragments looks fragments up by these tags after recreation. Changing either tag would
     * stop restored fragments from being found and cause a second copy to be added.
     */
    private static final String TAG_EXPLORE_FRAGMENT = "exlpore_fragment";

    private static final String KEY_CURRENT_TAB = "key_curr_selected_tab_id";
    /**
     * KEY_ENTER_COUNT counts launches toward the rating prompt and defaults to 1 when absent.
     * KEY_ENTER_TIME is read as the start time for the day check and defaults to 0. KEY_NEVER_SHOW
     * turns the prompt off.
     */
    private static final String KEY_ENTER_COUNT = "key_enter_count";
    static final String KEY_ENTER_TIME = "key_enter_time";
    static final String KEY_NEVER_SHOW = "key_never_show";

    /**
     * With 2, a stored count of 1 is bumped to 2 on one launch, and the next launch shows the
     * prompt.
     */
    private static final int MAX_ENTER_COUNT = 2;
    /**
     * Compared with the days since KEY_ENTER_TIME. With no stored time the start is 0, so the
     * difference is the number of days since the Unix epoch and far exceeds this minimum.
     */
    private static final int MIN_DAYS_BEFORE_PROMPT = 3;

    private Toolbar toolbar;
    private Fragment homeFragment;
    private Fragment exploreFragment;

    /**
     * Set in onCreate before any read; both the prompt check and the dialog listener depend on it.
     */
    SharedPreferences prefs = null;
    /**
     * Assigned only when the prompt dialog is built, and read when a dialog button is pressed.
     */
    CheckBox neverShowCheckBox;

    private FragmentManager fragmentManager;
    /**
     * Holds the layout id of the visible tab region. selectTab uses it as the tab key, and it is
     * saved across recreation.
     */
    private int selectedTabId;

    @InjectView(value = R.id.home_region)
    View mHomeRegion;
    @InjectView(value = R.id.explore_region)
    View mExploreRegion;

    @InjectView(value = R.id.home_pressed_tips)
    View home_pressed_tips;
    @InjectView(value = R.id.explore_pressed_tips)
    View explore_pressed_tips;

    @InjectView(value = R.id.tab_title)
    public TabLayout mTabLayoutTitle;

    @Override
    public void onInteraction(Uri uri) {
    }

    @Override
    public void onItemSelected(WallpaperItem item) {

    }

    private void initFragments(Bundle savedInstanceState) {
        // On recreation, the tab saved in onSaveInstanceState is restored; on a fresh start, home
        // is selected.
        if (null != savedInstanceState) {
            selectedTabId = savedInstanceState.getInt(KEY_CURRENT_TAB);
        } else {
            selectedTabId = R.id.home_region;
        }
        fragmentManager = getSupportFragmentManager();
        // The fragment manager re-attaches fragments after recreation, so looking them up by tag
        // avoids adding a second copy. Both fragments end up in the same container, and selectTab
        // hides one of them.
        homeFragment = fragmentManager.findFragmentByTag(TAG_HOME_FRAGMENT);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            Bundle bundle = new Bundle();
            homeFragment.setArguments(bundle);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, homeFragment, TAG_HOME_FRAGMENT);
            transaction.commit();
        }

        exploreFragment = fragmentManager.findFragmentByTag(TAG_EXPLORE_FRAGMENT);
        if (exploreFragment == null) {
            exploreFragment = new ExploreFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, exploreFragment, TAG_EXPLORE_FRAGMENT);
            transaction.commit();
        }
    }

    private void selectTab(int tabId) {
        // Because both fragments share the container, a tab switch is one transaction that shows
        // one fragment and hides the other, then swaps the highlight, pressed indicator and title.
        // Any id other than the two regions changes nothing and commits an empty transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (tabId) {
            case R.id.home_region:
                selectedTabId = R.id.home_region;
                transaction.show(homeFragment);
                transaction.hide(exploreFragment);
                mHomeRegion.setBackgroundResource(R.color.colorPrimaryDark);
                mExploreRegion.setBackgroundResource(R.drawable.button_bg_default);
                home_pressed_tips.setVisibility(View.VISIBLE);
                explore_pressed_tips.setVisibility(View.INVISIBLE);
                toolbar.setTitle(R.string.app_name);
                mTabLayoutTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.explore_region:
                selectedTabId = R.id.explore_region;
                transaction.hide(homeFragment);
                transaction.show(exploreFragment);
                mHomeRegion.setBackgroundResource(R.drawable.button_bg_default);
                mExploreRegion.setBackgroundResource(R.color.colorPrimaryDark);
                home_pressed_tips.setVisibility(View.INVISIBLE);
                explore_pressed_tips.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.title_explore);
                // Explore removes the title tabs from layout with GONE, while home makes them
                // visible again.
                mTabLayoutTitle.setVisibility(View.GONE);
                break;
        }
        transaction.commit();
    }

    final void openMarket() {
        try {
            // The market: URI scheme is handled by app-store apps, and the package name selects
            // this app's own page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_market_support, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Positive opens the market and negative does nothing. Afterwards, an unchecked never-show box
     * resets the counter to 1, so the prompt returns on the second launch after this one. A
     * checked box sets the never-show flag, which onCreate tests before the prompt.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    openMarket();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
            if (!neverShowCheckBox.isChecked()) {
                prefs.edit().putInt(KEY_ENTER_COUNT, 1).commit();
            } else {
                prefs.edit().putBoolean(KEY_NEVER_SHOW, true).commit();
            }
        }
    };

    private void showCommentDialogIfNeeded() {

        // Defaults: the count is 1 when never stored, and the start time is 0.
        int activityCreate = prefs.getInt(KEY_ENTER_COUNT, 1);
        long startTimeMS = prefs.getLong(KEY_ENTER_TIME, 0L);
        long timeDiffDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - startTimeMS);

        // With MAX_ENTER_COUNT at 2, a count of 1 becomes 2 without a prompt, and a count of 2
        // prompts and resets to 0. Any other count, such as the 0 left when the activity closed
        // without an answer, prompts only if the day check passes. With an unset start time of 0,
        // that check always passes.
        if (activityCreate > 0 && activityCreate < MAX_ENTER_COUNT) {
            prefs.edit().putInt(KEY_ENTER_COUNT, activityCreate + 1).commit();
        } else if (activityCreate == MAX_ENTER_COUNT || timeDiffDays >= MIN_DAYS_BEFORE_PROMPT) {

            // Zero is written before the dialog shows, so if no button is ever pressed the stored
            // count stays 0 for the next launch.
            prefs.edit().putInt(KEY_ENTER_COUNT, 0).commit();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View root = LayoutInflater.from(this).inflate(R.layout.layout_comment_dialog, null, true);
            neverShowCheckBox = (CheckBox) root.findViewById(R.id.checkBox);
            // The dialog cannot be cancelled with back or an outside touch, so it closes only
            // through one of its two buttons.
            builder.setView(root)
                    .setCancelable(false)
                    .setNegativeButton(R.string.go_next_time, new NeverShowDialogListener(this))
                    .setPositiveButton(R.string.go_now, new NeverShowDialogListener(this)).create().show();
        }
    }

    @OnClick(value = R.id.home_region)
    public void home_region() {
        selectTab(R.id.home_region);
    }

    @OnClick(value = R.id.explore_region)
    public void explore_region() {
        selectTab(R.id.explore_region);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);

        // getPreferences is private to this activity, so these keys are not shared with other
        // activities.
        prefs = getPreferences(MODE_PRIVATE);

        toolbar.setTitle(R.string.app_name);
        // Injection precedes selectTab, which touches the bound region and indicator views.
        ButterKnife.inject(this);
        initFragments(savedInstanceState);
        // Applies the restored or default tab at startup, since both fragments were added visible.
        selectTab(selectedTabId);

        // The never-show flag skips the whole check, including the counter update.
        if (!prefs.getBoolean(KEY_NEVER_SHOW, false)) {
            showCommentDialogIfNeeded();
        }

        // Spot ads are loaded once per creation of this activity, and orientation and animation
        // type are set on the same SpotManager instance.
        SpotManager.getInstance(getApplicationContext()).loadSpotAds();
        SpotManager.getInstance(getApplicationContext()).setSpotOrientation(0);
        SpotManager.getInstance(getApplicationContext()).setAnimationType(SpotManager.ANIM_SIMPLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initFragments can restore the same tab after recreation.
        outState.putInt(KEY_CURRENT_TAB, selectedTabId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity"); // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
    }
}
