/*
 * Posted 200 ms after list data arrives to hide the explore fragment's refresh spinner.
 */
package com.lanlalio.wallpager.fragment;

class RefreshStopTask implements Runnable {

    final ExploreFragment mFragment;
    RefreshStopTask(ExploreFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        mFragment.mSwipeLayout.setRefreshing(false);
    }
}
