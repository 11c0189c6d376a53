/*
 * Each click reads the title of the activity given to the constructor at that moment and shows it
 * in a long snackbar anchored to the clicked view.
 */
package com.lanlalio.wallpager.activity;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * The screen's action button: shows the screen's title in a snackbar.
 */
class FabClickListener implements View.OnClickListener {
	final Activity activity;

	FabClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Snackbar.make(view, activity.getTitle(), Snackbar.LENGTH_LONG).show();
	}
}
