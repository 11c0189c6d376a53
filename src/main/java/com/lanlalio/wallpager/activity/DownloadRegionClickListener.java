/*
 * Forwards a click to LargeImageViewActivity.download_region, with ButterKnife's debouncing
 * dropping rapid repeat clicks before doClick runs.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DownloadRegionClickListener extends butterknife.internal.DebouncingOnClickListener {
	final LargeImageViewActivity activity;

	DownloadRegionClickListener(LargeImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.download_region();
	}
}
