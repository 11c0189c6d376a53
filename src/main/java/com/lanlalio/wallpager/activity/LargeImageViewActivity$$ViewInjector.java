/*
 * Binds LargeImageViewActivity's pager and bottom bar fields, and attaches a click listener
 * holding the activity to the download region. reset clears the two fields so they no longer hold
 * views after teardown.
 */
package com.lanlalio.wallpager.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.meimei.album.R;

public class LargeImageViewActivity$$ViewInjector {
    public static void inject(Finder finder, final com.lanlalio.wallpager.activity.LargeImageViewActivity target, Object source) {
        View view;
        // Each lookup is required, so a missing id makes findRequiredView fail with the quoted
        // description.
        view = finder.findRequiredView(
                source,
                R.id.view_pager,
                "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(
                source,
                R.id.layout_bottom,
                "field 'layout_bottom'");
        target.layout_bottom = view;
        view = finder.findRequiredView(source, R.id.download_region, "method 'download_region'");
        view.setOnClickListener(
                new DownloadRegionClickListener(target)
        );
    }

    public static void reset(com.lanlalio.wallpager.activity.LargeImageViewActivity target) {
        target.mViewPager = null;
        target.layout_bottom = null;
    }
}
