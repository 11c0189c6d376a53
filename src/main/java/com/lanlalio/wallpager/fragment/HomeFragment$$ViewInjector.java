/*
 * Binds the pager with id vp_main into HomeFragment.mViewPager after inflation, failing if the id
 * is missing, and reset sets it back to null.
 */
package com.lanlalio.wallpager.fragment;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

import com.meimei.album.R;

public class HomeFragment$$ViewInjector {

    public static void inject(Finder finder, final HomeFragment target, Object source) {
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.vp_main, "field 'mViewPager'");
    }

    public static void reset(HomeFragment target) {
        target.mViewPager = null;
    }
}
