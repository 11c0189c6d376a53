/*
 * Answers a click on the explore search box with a long toast of the explore_search string, using
 * the fragment's activity as context.
 */
package com.lanlalio.wallpager.fragment;

import android.view.View;
import android.widget.Toast;

import com.meimei.album.R;

class SearchClickListener implements View.OnClickListener {

    final ExploreFragment mFragment;

    SearchClickListener(ExploreFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(mFragment.getActivity(), R.string.explore_search, Toast.LENGTH_LONG).show();
    }
}
