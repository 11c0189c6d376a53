/*
 * Runs the fragment's loadFirstPage when posted after view creation.
 */
package com.lanlalio.wallpager.fragment.sub_page;

class ReloadRunnable implements Runnable {
    final CatDetailFragment mFragment;

    ReloadRunnable(CatDetailFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        mFragment.loadFirstPage();
    }
}
