/*
 * Reacts to a FileDownloader task that saves a large image to filePath, and only the completion
 * and error callbacks do anything. On completion the saved file is handed to the media scanner by
 * broadcast, and a success toast is posted through the activity's handler. If that broadcast
 * throws, or if the download reports an error, a failure toast is posted instead. Every toast goes
 * through the handler, so it runs on that handler's looper and not on the thread that delivered
 * the callback.
 */
package com.lanlalio.wallpager.activity;

import android.content.Intent;
import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

class ImageDownloadListener extends FileDownloadListener {
	final LargeImageViewActivity activity;
	final String filePath;

	ImageDownloadListener(LargeImageViewActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	protected void started(BaseDownloadTask task) {

	}

	@Override
	protected void warn(BaseDownloadTask task) {

	}

	@Override
	protected void pending(BaseDownloadTask task, int current, int total) {

	}

	@Override
	protected void progress(BaseDownloadTask task, int current, int total) {

	}

	@Override
	protected void completed(BaseDownloadTask task) {
		try {
			// The scan broadcast for this exact file lets media apps see the saved image without a
			// full rescan.
			Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(new File(filePath));
			it.setData(uri);
			activity.sendBroadcast(it);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.post(new DownloadFailToast(this));
			// Returning here keeps the success toast from also showing after a failed broadcast.
			return;
		}
		activity.handler.post(new DownloadSuccessToast(this));
	}

	@Override
	protected void paused(BaseDownloadTask task, int current, int total) {

	}

	@Override
	protected void error(BaseDownloadTask task, Throwable e) {
		e.printStackTrace();
		activity.handler.post(new DownloadErrorToast(this));
	}

}
