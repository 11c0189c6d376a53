/*
 * Handles the prompt dialog's buttons by writing MainActivity's preferences. Positive sets
 * never-show and opens the market. Negative sets never-show only if the checkbox is ticked, and in
 * every case records the current time as the enter time. Other buttons do nothing.
 */
package com.lanlalio.wallpager.activity;

import android.content.DialogInterface;

class NeverShowDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	NeverShowDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				activity.prefs.edit().putBoolean(MainActivity.KEY_NEVER_SHOW, true).commit();
				activity.openMarket();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				if (activity.neverShowCheckBox.isChecked()) {
					activity.prefs.edit().putBoolean(MainActivity.KEY_NEVER_SHOW, true).commit();
				}
				activity.prefs.edit().putLong(MainActivity.KEY_ENTER_TIME,
						System.currentTimeMillis()).commit();
				break;
		}
	}
}
