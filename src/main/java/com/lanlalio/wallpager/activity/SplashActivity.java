/*
 * Runs the launch screen. It shows a cached or default background, asks for storage and
 * phone-state permissions on Android M and later, and then starts device id, user, splash-URL and
 * online-config setup. Navigation to MainActivity is driven by SplashHandler messages, which come
 * from fixed delays, from RefreshEvent handling and from SplashSpotListener. The registered flag
 * is shared with SplashSpotListener and decides whether closing the ad leads to the main screen or
 * just finishes. The navigated flag lets all these paths start MainActivity only once.
 */
package com.lanlalio.wallpager.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meimei.album.R;
import com.michael.corelib.coreutils.SingleInstanceManager;
import com.permissions.runtime.PermissionHelper;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.config.UMengConfig;
import com.lanlalio.wallpager.event.RefreshEvent;
import com.lanlalio.wallpager.loader.UserManager;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.lanlalio.wallpager.util.DeviceIdHelper;
import com.lanlalio.wallpager.util.ImageCacheUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import net.youmi.android.AdManager;
import net.youmi.android.spot.SplashView;
import net.youmi.android.spot.SpotManager;

import de.greenrobot.event.EventBus;

public class SplashActivity extends AppCompatActivity {

	@InjectView(R.id.splash_bg_image) SimpleDraweeView splash_bg_image;

	@InjectView(R.id.splash_bg_image_switch) SimpleDraweeView splash_bg_image_switch;

	/**
	 * Set by goToMain through getAndSet, so the first call wins and later calls are no-ops.
	 */
	private AtomicBoolean navigated = new AtomicBoolean(false);
	/**
	 * Carries the delayed MSG_GO_MAIN and MSG_SHOW_AD messages, and onDestroy clears them.
	 */
	Handler handler = new SplashHandler(this);

	/**
	 * Picks one splash URL at random from the stored list separated by semicolons. For example,
	 * "a;b;c" splits into three entries and nextInt(3) returns 0, 1 or 2. A URL already in the
	 * bitmap cache is shown directly. Otherwise the bundled splash_bg placeholder is set and the
	 * URL is loaded into the second view. With no stored URLs, only the placeholder is set.
	 */
	private void loadSplashImage() {
		String[] splashUrlList;
		String splashUrl = null;
		String splashUrls = PrefsStore.getInstance().getSplashUrls();
		if (!TextUtils.isEmpty(splashUrls)
				&& (splashUrlList = splashUrls.split(";")) != null) {
			splashUrl = splashUrlList[new Random().nextInt(splashUrlList.length)];
		}
		if (!TextUtils.isEmpty(splashUrl)
				&& ImageCacheUtil.isInBitmapCache(splashUrl)) {
			splash_bg_image.setImageURI(Uri.parse(splashUrl));
		} else {
			splash_bg_image.getHierarchy().setPlaceholderImage(
					R.drawable.splash_bg);
			if (!TextUtils.isEmpty(splashUrl)) {
				splash_bg_image_switch.setImageURI(Uri.parse(splashUrl));
			}
		}
	}

	/** 展示启动页广告 */
	final void showSplashAd() {
		// The ad container is built only when the online config enables ads for this app version
		// and its splash flag is on. initPassport and onEventMainThread use the same test to
		// choose how navigation is timed.
		if (UMengConfig.adVersionOpen(ConfigHolder.umengConfig,
				ConfigHolder.appVersion)
				&& ConfigHolder.umengConfig != null
				&& ConfigHolder.umengConfig.splash) {
			// 创建开屏容器
			SplashView view = new SplashView(this, null);
			view.setShowReciprocal(true);
			view.hideCloseBtn(true);
			View splashView = view.getSplashView();
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.ad_region);
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// Keeps the ad above the bottom icon instead of covering it.
			rlp.addRule(RelativeLayout.ABOVE, R.id.bottom_icon);
			layout.addView(splashView, rlp);

			// 请求广告，并展示
			SpotManager.getInstance(this.getApplicationContext())
					.showSplashSpotAds(this.getApplicationContext(), view,
							new SplashSpotListener(this, layout));
		}
	}

	/**
	 * Treats the user as registered when a secret key, a token and a user id other than -1 are all
	 * stored. A registered user gets a delayed MSG_GO_MAIN, 5000 ms when splash ads are on and
	 * 2000 ms otherwise. An unregistered user starts a login instead, and navigation then depends
	 * on a RefreshEvent reaching onEventMainThread.
	 */
	private void initPassport() {
		if (!TextUtils.isEmpty(PrefsStore.getInstance().getSecretKey()) &&
				!TextUtils.isEmpty(PrefsStore.getInstance().getToken()) &&
				PrefsStore.getInstance().getUserId() != -1) {
			AppConfig.log("[[SplashActivity::initPassport]] 用户已经注册过, 直接跳转首页");
			registered = true;
			if (UMengConfig.adVersionOpen(ConfigHolder.umengConfig, ConfigHolder.appVersion) &&
						ConfigHolder.umengConfig != null && ConfigHolder.umengConfig.splash) {
				AppConfig.log("[[SplashActivity::initPassport]] 5秒后跳转到主页，展现广告");
				handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 5000);
			} else {
				AppConfig.log("[[SplashActivity::initPassport]] 2秒后跳转到主页，没有广告");
				handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 2000);
			}
		} else {
			AppConfig.log("[[SplashActivity::initPassport]] 注册新用户");
			UserManager userManager = SingleInstanceManager.getSingleInstanceByClass(UserManager.class);
			userManager.login(getApplicationContext());
		}
	}

	/**
	 * Starts MainActivity and finishes the splash at most once. A later MSG_GO_MAIN, such as the
	 * 4500 ms fallback, does nothing.
	 */
	final void goToMain() {
		if (!navigated.getAndSet(true)) {
			AppConfig.log("[[SplashActivity::next]] 跳转到主页");
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * The messages that SplashHandler handles.
	 */
	static final int MSG_GO_MAIN = 10000;
	static final int MSG_SHOW_AD = 10001;
	/**
	 * Set from stored credentials or from a successful refresh, and read by SplashSpotListener.
	 */
	boolean registered;
	/**
	 * Runs once permissions are settled. It schedules showSplashAd 100 ms later through the
	 * handler instead of calling it directly.
	 */
	private void initServices() {
		DeviceIdHelper.getDeviceId2(getApplicationContext());
		initPassport();
		UserManager.getInstance().fetchSplashUrls();
		OnlineConfigAgent.getInstance().updateOnlineConfig(this.getApplicationContext());
		OnlineConfigAgent.getInstance().setDebugMode(false);
		handler.sendEmptyMessageDelayed(MSG_SHOW_AD, 100);
	}

	/**
	 * Both permissions must already be granted to skip the request. If either one is missing, both
	 * are requested together, and setup then runs from onRequestPermissionsResult.
	 */
	private void requestPermissions() {
		int hasSdcardPermission = ActivityCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int hasPhoneStatePermission = ActivityCompat.checkSelfPermission(
				this, Manifest.permission.READ_PHONE_STATE);
		boolean hasPermissions = hasSdcardPermission == PackageManager.PERMISSION_GRANTED &&
				hasPhoneStatePermission == PackageManager.PERMISSION_GRANTED;
		if (hasPermissions) {
			initServices();
		} else {
			PermissionHelper.getInstance().requestPermissions(
					this,
					new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE },
					new SplashPermissionCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// 有米
		AdManager.getInstance(getApplicationContext()).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET");

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setVisibility(View.GONE);
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new FabClickListener(this));
		fab.setVisibility(View.GONE);
		// Injection must come before loadSplashImage, which uses the injected views.
		ButterKnife.inject(this);
		// Registering before setup starts means a RefreshEvent posted during setup is not missed.
		EventBus.getDefault().register(this);
		loadSplashImage();
		// Below Android M, permissions are granted at install time, so setup starts at once.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			initServices();
		} else {
			requestPermissions();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending MSG_GO_MAIN and MSG_SHOW_AD, so no navigation or ad display runs after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Every non-null event schedules a 4500 ms MSG_GO_MAIN as a fallback. A successful refresh
	 * marks the user registered, and when splash ads are off it navigates at once. A failed
	 * refresh clears all pending messages, including that fallback, and closes the screen without
	 * opening MainActivity.
	 */
	public void onEventMainThread(RefreshEvent event) {
		if (event != null) {
			handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 4500);
			if (event.refreshing) {
				registered = true;
				if (!UMengConfig.adVersionOpen(ConfigHolder.umengConfig,
						ConfigHolder.appVersion)
						|| ConfigHolder.umengConfig == null
						|| !ConfigHolder.umengConfig.splash) {
					AppConfig.log("[[SplashActivity::initPassport]] onEventMainThread 跳转到主页");
					handler.removeCallbacks(null);
					handler.sendEmptyMessage(MSG_GO_MAIN);
				}
			} else {
				registered = false;
				handler.removeCallbacksAndMessages(null);
				finish();
			}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		PermissionHelper.getInstance().onPermissionsResult(permissions, grantResults);
		// Setup runs after the result whether the permissions were granted or denied.
		initServices();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refreshes the online config each time the screen starts.
		UMengConfig.updateUMengConfig(getApplicationContext());
	}
}
