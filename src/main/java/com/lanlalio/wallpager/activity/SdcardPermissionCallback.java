/*
 * Reports the result of the sdcard permission request on the API test screen with a short toast,
 * one for denial and one for grant. Nothing else happens here.
 */
package com.lanlalio.wallpager.activity;

import android.widget.Toast;

import com.permissions.runtime.PermissionCallback;

class SdcardPermissionCallback extends PermissionCallback {
	final APITestActivity activity;

	SdcardPermissionCallback(APITestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDenied(String permission) {
		Toast.makeText(activity, "获取sdcard读写权限失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGranted() {
		Toast.makeText(activity, "获取sdcard读写权限成功", Toast.LENGTH_SHORT).show();
	}
}
