/*
 * Posted with a delay when the explore fragment is shown; it shows the refresh spinner and starts
 * a category tree load, as a swipe would.
 */
package com.lanlalio.wallpager.fragment;

import com.lanlalio.wallpager.loader.CategoryRepository;

class RefreshStartTask implements Runnable {

    final ExploreFragment mFragment;
    RefreshStartTask(ExploreFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        mFragment.mSwipeLayout.setRefreshing(true);
        CategoryRepository.getInstance().loadCategoryTree();
    }
}
