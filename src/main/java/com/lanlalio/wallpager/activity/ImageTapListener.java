/*
 * Toggles the chrome when an image is tapped. If the toolbar is visible, the toolbar and the
 * bottom bar are hidden together, and otherwise both are shown. The tapped URL is not used.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import com.lanlalio.wallpager.adapter.ImageClickCallback;

class ImageTapListener implements ImageClickCallback {
	final LoadImageListTask owner;

	ImageTapListener(LoadImageListTask owner) {
		this.owner = owner;
	}

	@Override
	public void onImageClick(String url) {
		if (owner.activity.toolbar.getVisibility() == View.VISIBLE) {
			owner.activity.toolbar.setVisibility(View.GONE);
			owner.activity.layout_bottom.setVisibility(View.GONE);
		} else {
			owner.activity.toolbar.setVisibility(View.VISIBLE);
			owner.activity.layout_bottom.setVisibility(View.VISIBLE);
		}
	}
}
