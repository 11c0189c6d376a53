/*
 * Shows a short toast on the splash screen when the requested permissions are denied or granted.
 * It starts no setup itself.
 */
package com.lanlalio.wallpager.activity;

import android.widget.Toast;

import com.permissions.runtime.PermissionCallback;

class SplashPermissionCallback extends PermissionCallback {
	final SplashActivity activity;

	SplashPermissionCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDenied(String permission) {
		Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGranted() {
		Toast.makeText(activity, "获取权限成功", Toast.LENGTH_SHORT).show();
	}
}
