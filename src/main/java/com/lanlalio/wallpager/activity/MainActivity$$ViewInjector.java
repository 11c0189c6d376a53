/*
 * Binds MainActivity's two tab regions, their pressed indicators and the title TabLayout, and puts
 * a click listener holding the activity on each region. The regions are both stored in fields and
 * clickable, which is why their descriptions name a field and a method. reset sets all five fields
 * back to null.
 */
package com.lanlalio.wallpager.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.meimei.album.R;

public class MainActivity$$ViewInjector {
    public static void inject(Finder finder, final com.lanlalio.wallpager.activity.MainActivity target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids makes findRequiredView
        // fail with the quoted description and stops injection.
        view = finder.findRequiredView(
                source,
                R.id.home_region,
                "field 'mHomeRegion' and method 'home_region'");
        target.mHomeRegion = view;
        view.setOnClickListener(
                new HomeRegionClickListener(target)
        );
        view = finder.findRequiredView(
                source,
                R.id.explore_region,
                "field 'mExploreRegion' and method 'explore_region'");
        target.mExploreRegion = view;
        view.setOnClickListener(
                new ExploreRegionClickListener(target)
        );
        view = finder.findRequiredView(
                source,
                R.id.home_pressed_tips,
                "field 'home_pressed_tips'");
        target.home_pressed_tips = view;
        view = finder.findRequiredView(
                source,
                R.id.explore_pressed_tips,
                "field 'explore_pressed_tips'");
        target.explore_pressed_tips = view;
        view = finder.findRequiredView(
                source,
                R.id.tab_title,
                "field 'mTabLayoutTitle'");
        // The cast fails if the view with the tab_title id is not a TabLayout.
        target.mTabLayoutTitle = (TabLayout) view;
    }

    public static void reset(com.lanlalio.wallpager.activity.MainActivity target) {
        target.mHomeRegion = null;
        target.mExploreRegion = null;
        target.home_pressed_tips = null;
        target.explore_pressed_tips = null;
        target.mTabLayoutTitle = null;
    }
}
