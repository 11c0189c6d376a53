package com.lanlalio.wallpager.fragment;

import android.support.v4.widget.dw;

import com.lanlalio.wallpager.loader.CategoryRepository;

class RefreshListener implements dw {

    final ExploreFragment mFragment;

    RefreshListener(ExploreFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void a() {
        CategoryRepository.getInstance().loadCategoryTree();
    }
}
