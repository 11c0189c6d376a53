/*
 * Copies the search box, swipe layout and list from an inflated explore layout into
 * ExploreFragment's package-visible fields, and reset sets them back to null.
 */
package com.lanlalio.wallpager.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.meimei.album.R;

public class ExploreFragment$$ViewInjector {

    /**
     * findRequiredView fails when an id is absent, so each field is non-null once inject returns.
     */
    public static void inject(Finder finder, final ExploreFragment target, Object source) {
        target.searchEditText = (EditText) finder.findRequiredView(source, R.id.explore_search, "field 'searchEditText'");
        target.mSwipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    }

    public static void reset(ExploreFragment target) {
        target.searchEditText = null;
        target.mSwipeLayout = null;
        target.mRecyclerView = null;
    }
}
