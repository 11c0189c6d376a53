/*
 * Opens LargeImageViewActivity for a tapped cell and passes the category id, thumbnail URL and
 * full image URL as extras.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import android.content.Intent;
import android.view.View;

import com.lanlalio.wallpager.activity.LargeImageViewActivity;

class OpenLargeImageListener implements View.OnClickListener {
    final CatDetailAdapter mAdapter;
    final ImageViewHolder mHolder;

    OpenLargeImageListener(CatDetailAdapter adapter, ImageViewHolder holder) {
        mAdapter = adapter;
        mHolder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(mAdapter.mContext, LargeImageViewActivity.class);
        // The adapter holds the application context, and starting an activity from a non-activity
        // context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LargeImageViewActivity.EXTRA_CAT_ID, mAdapter.mCatId);
        intent.putExtra(LargeImageViewActivity.EXTRA_THUMBNAIL_URL, mHolder.mImage.thumbUrl);
        intent.putExtra(LargeImageViewActivity.EXTRA_LARGE_URL, mHolder.mImage.url);
        mAdapter.mContext.startActivity(intent);
    }
}
