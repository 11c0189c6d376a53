/*
 * Runnable that shows the short save-failed toast over the listener's activity. It is posted
 * through the handler after a download error.
 */
package com.lanlalio.wallpager.activity;

import android.widget.Toast;

import com.meimei.album.R;

class DownloadErrorToast implements Runnable {
	final ImageDownloadListener task;

	DownloadErrorToast(ImageDownloadListener task) {
		this.task = task;
	}

	@Override
	public void run() {
		Toast.makeText(task.activity, R.string.large_save_fail, Toast.LENGTH_SHORT).show();
	}
}
