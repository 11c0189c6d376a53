/*
 * Drives the splash screen from splash ad events and uses the activity's handler and registered
 * flag.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.meimei.album.R;

import net.youmi.android.spot.SpotDialogListener;

class SplashSpotListener implements SpotDialogListener {
	final SplashActivity activity;
	final RelativeLayout layout;

	SplashSpotListener(SplashActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onShowSuccess() {
		// The ad container becomes visible, with the enter animation, only once an ad has actually
		// shown.
		layout.setVisibility(View.VISIBLE);
		layout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_splash_enter));
	}

	@Override
	public void onShowFailed() {
		// A failed ad navigates at once for registered users. Otherwise navigation waits for the
		// pending delayed messages.
		if (activity.registered) {
			activity.handler.removeCallbacks(null);
			activity.handler.sendEmptyMessage(SplashActivity.MSG_GO_MAIN);
		}
	}

	@Override
	public void onSpotClosed() {
		// Closing the ad goes to the main screen for registered users. Unregistered users only
		// have the splash finished.
		if (activity.registered) {
			activity.handler.removeCallbacks(null);
			activity.handler.sendEmptyMessage(SplashActivity.MSG_GO_MAIN);
		} else {
			activity.finish();
		}
	}

	@Override
	public void onSpotClick(boolean flag) {

	}
}
