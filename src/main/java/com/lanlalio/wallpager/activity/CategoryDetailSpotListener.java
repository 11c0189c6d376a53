/*
 * Listens for ad spot dialog events on the category detail screen. All four callbacks are empty,
 * so showing, failing, closing or clicking the ad changes nothing here.
 */
package com.lanlalio.wallpager.activity;

import net.youmi.android.spot.SpotDialogListener;

class CategoryDetailSpotListener implements SpotDialogListener {
	final CategoryDetailActivity activity;

	CategoryDetailSpotListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowSuccess() {

	}

	@Override
	public void onShowFailed() {

	}

	@Override
	public void onSpotClosed() {

	}

	@Override
	public void onSpotClick(boolean flag) {

	}
}
