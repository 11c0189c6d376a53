/*
 * Builds the pager data for LargeImageViewActivity. It loads every stored item whose categoryId
 * equals the activity's catId and keeps their URLs and MD5s in two lists with matching indexes. It
 * then creates the pager adapter and posts PagerSetupTask to the activity's handler, which
 * attaches the adapter to the ViewPager.
 */
package com.lanlalio.wallpager.activity;

import com.lanlalio.wallpager.adapter.LargeImagePagerAdapter;
import com.lanlalio.wallpager.dao.CategoryDetailListItem;
import com.lanlalio.wallpager.dao.CategoryDetailListItemDao;
import com.lanlalio.wallpager.util.DaoManager;

import java.util.ArrayList;
import java.util.List;

class LoadImageListTask implements Runnable {
	final LargeImageViewActivity activity;

	LoadImageListTask(LargeImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CategoryDetailListItemDao dao = DaoManager.getCategoryDetailListItemDao(activity.getApplicationContext());
		List<CategoryDetailListItem> items = dao.queryBuilder().where(
				CategoryDetailListItemDao.Properties.categoryId.eq(activity.catId)).list();
		ArrayList<String> list = new ArrayList<String>();
		for (CategoryDetailListItem item : items) {
			list.add(item.getUrl());
		}
		// This list is filled from the same items in the same order, so midList.get(i) belongs to
		// list.get(i).
		ArrayList<String> midList = new ArrayList<String>();
		for (CategoryDetailListItem item : items) {
			midList.add(item.getMd5());
		}
		/** 找到当前的index */
		int position = 0;
		// Starts on the image whose URL equals largeUrl. For URLs [a, b, c] and largeUrl b this
		// gives 1. With no match the position stays 0.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(activity.largeUrl)) {
				position = i;
				break;
			}
		}
		activity.imagePagerAdapter = new LargeImagePagerAdapter(
				activity.getApplicationContext(), list, midList, new ImageTapListener(this));
		activity.handler.post(new PagerSetupTask(this, position, list));
	}
}
