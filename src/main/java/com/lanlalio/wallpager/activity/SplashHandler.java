/*
 * Turns SplashActivity's message codes into calls on it. MSG_GO_MAIN navigates to the main screen
 * and MSG_SHOW_AD shows the splash ad, while any other code is ignored.
 */
package com.lanlalio.wallpager.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other codes are ignored.
		switch (msg.what) {
			case SplashActivity.MSG_GO_MAIN:
				activity.goToMain();
				break;
			case SplashActivity.MSG_SHOW_AD:
				activity.showSplashAd();
				break;
		}
	}

}
