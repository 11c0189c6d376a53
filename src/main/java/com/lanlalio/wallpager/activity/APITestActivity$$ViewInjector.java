/*
 * Binds the four API test buttons of APITestActivity to click listeners that each hold the
 * activity. inject must run after the layout is set, because every view is looked up as required.
 * reset does nothing because no view is kept in a field.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.meimei.album.R;

public class APITestActivity$$ViewInjector {
    public static void inject(Finder finder, final com.lanlalio.wallpager.activity.APITestActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when source has no view with this id,
        // so a layout missing any of these buttons stops injection at that point.
        view = finder.findRequiredView(source, R.id.getpassport, "method 'getPassport'");
        view.setOnClickListener(
                new GetPassportClickListener(target)
        );
        view = finder.findRequiredView(source, R.id.catTree, "method 'catTree'");
        view.setOnClickListener(
                new CatTreeClickListener(target)
        );
        view = finder.findRequiredView(source, R.id.catDetail, "method 'catDetail'");
        view.setOnClickListener(
                new CatDetailClickListener(target)
        );
        view = finder.findRequiredView(source, R.id.catList, "method 'catList'");
        view.setOnClickListener(
                new CatListClickListener(target)
        );
    }

    public static void reset(com.lanlalio.wallpager.activity.APITestActivity target) {
    }
}
