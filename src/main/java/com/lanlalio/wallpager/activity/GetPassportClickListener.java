/*
 * Forwards a click to APITestActivity.getPassport, with ButterKnife's debouncing dropping rapid
 * repeat clicks before doClick runs.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GetPassportClickListener extends
		butterknife.internal.DebouncingOnClickListener {
	final APITestActivity activity;

	GetPassportClickListener(APITestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.getPassport();
	}
}
