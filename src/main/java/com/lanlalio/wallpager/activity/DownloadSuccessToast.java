/*
 * Runnable that shows the short save-succeeded toast over the listener's activity. It is posted
 * once a completed download has been sent to the media scanner.
 */
package com.lanlalio.wallpager.activity;

import android.widget.Toast;

import com.meimei.album.R;

class DownloadSuccessToast implements Runnable {
	final ImageDownloadListener task;

	DownloadSuccessToast(ImageDownloadListener task) {
		this.task = task;
	}

	@Override
	public void run() {
		Toast.makeText(task.activity, R.string.large_save_success, Toast.LENGTH_SHORT).show();
	}
}
