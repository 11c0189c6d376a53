/*
 * Handles a pull-to-refresh on the explore list by asking CategoryRepository to reload the
 * category tree; RefreshStopTask turns the spinner off later.
 */
package com.lanlalio.wallpager.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lanlalio.wallpager.loader.CategoryRepository;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ExploreFragment mFragment;

    RefreshListener(ExploreFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onRefresh() {
        CategoryRepository.getInstance().loadCategoryTree();
    }
}
