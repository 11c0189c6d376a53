/*
 * Stops the fragment's pull-to-refresh spinner. It is posted 200 ms after each
 * CategoryDetailEvent.
 */
package com.lanlalio.wallpager.fragment.sub_page;

class StopRefreshRunnable implements Runnable {
    final CatDetailFragment mFragment;

    StopRefreshRunnable(CatDetailFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        mFragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
