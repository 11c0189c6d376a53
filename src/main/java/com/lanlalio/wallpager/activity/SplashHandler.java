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
		// 10000 is MSG_GO_MAIN and 10001 is MSG_SHOW_AD in SplashActivity. Keep them in step.
		// Other codes are ignored.
		switch (msg.what) {
			case 10000:
				activity.goToMain();
				break;
			case 10001:
				activity.showSplashAd();
				break;
		}
	}

}
