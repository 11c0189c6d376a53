/*
 * Forwards a click to MainActivity.explore_region, with ButterKnife's debouncing dropping rapid
 * repeat clicks before doClick runs.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ExploreRegionClickListener extends butterknife.internal.DebouncingOnClickListener {
	final MainActivity activity;

	ExploreRegionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.explore_region();
	}
}
