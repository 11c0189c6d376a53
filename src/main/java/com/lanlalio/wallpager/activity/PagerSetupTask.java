/*
 * Attaches the prepared adapter to the ViewPager on the handler's thread and opens it at the
 * position LoadImageListTask computed.
 */
package com.lanlalio.wallpager.activity;

import java.util.ArrayList;

class PagerSetupTask implements Runnable {
	final LoadImageListTask owner;
	final int position;
	final ArrayList<String> items;

	PagerSetupTask(LoadImageListTask owner, int position, ArrayList<String> items) {
		this.owner = owner;
		this.position = position;
		this.items = items;
	}

	@Override
	public void run() {
		owner.activity.mViewPager.setAdapter(owner.activity.imagePagerAdapter);
		owner.activity.mViewPager.setCurrentItem(position);
		// The page listener is only added on the next line, after setCurrentItem, so the first
		// imageUrl is taken here from the list rather than from onPageSelected.
		owner.activity.imageUrl = items.get(position);
		owner.activity.mViewPager.addOnPageChangeListener(new PageChangeListener(this));
	}
}
