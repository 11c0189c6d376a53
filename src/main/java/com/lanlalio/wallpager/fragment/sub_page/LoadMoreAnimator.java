/*
 * Shows the fragment's load-more footer with a push-in animation when the adapter starts paging.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meimei.album.R;

class LoadMoreAnimator
        implements OnLoadMoreListener {
    final CatDetailFragment mFragment;

    LoadMoreAnimator(CatDetailFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onLoadMore(int count) {
        // Each qualifying bind calls this, so the animation restarts every time.
        mFragment.load_more_region.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(
                mFragment.getActivity().getApplicationContext(),
                R.anim.loadmore_push_in);
        mFragment.load_more_region.startAnimation(animation);
    }
}
