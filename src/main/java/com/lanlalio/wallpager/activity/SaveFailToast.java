/*
 * Runnable that shows the short save-failed toast over the large-image activity, so it can be
 * posted to that activity's handler.
 */
package com.lanlalio.wallpager.activity;

import android.widget.Toast;

import com.meimei.album.R;

class SaveFailToast implements Runnable {
	final LargeImageViewActivity activity;

	SaveFailToast(LargeImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, R.string.large_save_fail, Toast.LENGTH_SHORT).show();
	}
}
