/*
 * Forwards a click to MainActivity.home_region, with ButterKnife's debouncing dropping rapid
 * repeat clicks before doClick runs.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeRegionClickListener extends butterknife.internal.DebouncingOnClickListener {
	final MainActivity activity;

	HomeRegionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.home_region();
	}
}
