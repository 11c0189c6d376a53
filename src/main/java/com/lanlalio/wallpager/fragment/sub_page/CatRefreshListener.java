/*
 * Handles a pull on the swipe layout by asking CategoryRepository for the category's first page at
 * offset 0. The spinner keeps turning until the fragment's CategoryDetailEvent handler stops it.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lanlalio.wallpager.loader.CategoryRepository;

class CatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CatDetailFragment mFragment;

    CatRefreshListener(CatDetailFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pulls are ignored while the category id is 0 or -1, and the spinner is stopped.
        if (mFragment.mCatId > 0) {
            CategoryRepository.getInstance().
                    loadCategoryDetail(mFragment.mCatName, "" + mFragment.mCatId,
                            0, CategoryRepository.DEFAULT_PAGE_SIZE);
        } else {
            mFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
