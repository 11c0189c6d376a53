/*
 * Keeps LargeImageViewActivity's imageUrl in step with the ViewPager by reading the selected
 * page's URL from the adapter. The scroll callbacks are ignored.
 */
package com.lanlalio.wallpager.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerSetupTask owner;

	PageChangeListener(PagerSetupTask owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
		owner.owner.activity.imageUrl = owner.owner.activity.imagePagerAdapter.getImageUrl(position);
	}
}
