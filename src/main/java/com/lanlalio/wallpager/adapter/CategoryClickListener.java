/*
 * Opens the category detail screen when a category tile is tapped, passing the item's name and the
 * numeric id parsed from cover[0]. ExploreAdapter creates one listener for each tile it binds, and
 * the listener launches the screen through the adapter's context.
 */
package com.lanlalio.wallpager.adapter;

import android.content.Intent;
import android.view.View;

import com.lanlalio.wallpager.request.ExploreItem;
import com.lanlalio.wallpager.activity.CategoryDetailActivity;

class CategoryClickListener implements View.OnClickListener {

    final ExploreAdapter adapter;
    final ExploreItem category;

    CategoryClickListener(ExploreAdapter adapter,ExploreItem category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // A fallback tile of a section without a cover has no category id to open.
        if (category.cover == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(adapter.context, CategoryDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from adapter.context even when that
        // context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CategoryDetailActivity.EXTRA_CAT_NAME,category.name);
        // cover[0] holds the category id
        intent.putExtra(CategoryDetailActivity.EXTRA_CAT_ID, Integer.valueOf(category.cover[0]));
        adapter.context.startActivity(intent);
    }
}
