/*
 * Runnable that shows a short save-failed toast over the large-image activity, so it can be posted
 * to a handler.
 */
package com.lanlalio.wallpager.activity;

import android.widget.Toast;

import com.meimei.album.R;

class SaveFailNotifier implements Runnable {
	final LargeImageViewActivity activity;

	SaveFailNotifier(LargeImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, R.string.large_save_fail, Toast.LENGTH_SHORT).show();
	}
}
