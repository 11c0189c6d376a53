/*
 * Image screen that saves the current image to external storage. onCreate reads the thumbnail URL,
 * large URL and category id from the intent, hides the toolbar and bottom bar, and builds the save
 * folder from the app name. It also starts a background task for the category when the id is
 * positive and refreshes the UMeng config. Tapping the download region turns imageUrl into a
 * signed URL and hands it to FileDownloader under a timestamp file name. Failures are reported
 * through the main-thread handler.
 */
package com.lanlalio.wallpager.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.FileDownloader;
import com.meimei.album.R;
import com.michael.corelib.coreutils.CustomThreadPool;
import com.lanlalio.wallpager.adapter.LargeImagePagerAdapter;
import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.config.UMengConfig;
import com.lanlalio.wallpager.event.LargeImageEvent;
import com.lanlalio.wallpager.request.ParamUrlBuilder;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import net.youmi.android.spot.SpotManager;

public class LargeImageViewActivity extends AppCompatActivity {
    public static final String EXTRA_THUMBNAIL_URL = "thumbnail_url";
    public static final String EXTRA_LARGE_URL = "large_url";
    public static final String EXTRA_CAT_ID = "cat_id";

    String largeUrl;
    int catId;
    Toolbar toolbar;
    @InjectView(value = R.id.layout_bottom)
    View layout_bottom;
    @InjectView(value = R.id.view_pager)
    ViewPager mViewPager;
    private String thumbnailUrl;
    /**
     * Completed in onCreate by appending the app name and a slash: with an app name of X, it
     * becomes "/sdcard/X/".
     */
    private String savePath = "/sdcard/";
    LargeImagePagerAdapter imagePagerAdapter;
    /**
     * While this is empty, tapping download only posts the failure toast and starts nothing.
     */
    String imageUrl = "";
    /**
     * Created on the thread that creates the activity, which is the main thread, so the notifiers
     * posted to it run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * An empty URL, including the null that buildSignedUrl returns when no token or secret key is
     * stored, posts the save-failure notifier and downloads nothing.
     */
    private void downloadImage(String imageUrl, String path, String name) {
        if (TextUtils.isEmpty(imageUrl)) {
            handler.post(new SaveFailNotifier(this));
            return;
        }

        FileDownloader downloader = FileDownloader.getImpl();
        // Starts the download asynchronously; the outcome arrives through ImageDownloadListener,
        // which is given the activity and the target path.
        downloader.create(imageUrl).setPath(path).setListener(new ImageDownloadListener(this, path)).start();
    }

    private void prefetchCategory() {
        // Only a positive id starts the task, so the -1 default from a missing extra skips it.
        if (catId > 0) {
            CustomThreadPool.asyncWork(new LoadImageListTask(this));
        }
    }

    @OnClick(value = R.id.download_region)
    public void download_region() {
        if (TextUtils.isEmpty(imageUrl)) {
            handler.post(new SaveFailToast(this));
        } else {
            // The file name is the current time in milliseconds plus ".jpg", for example
            // 123456789.jpg. Repeated saves therefore get distinct names unless two taps fall in
            // the same millisecond.
            long timestamp = System.currentTimeMillis();
            String fileName = timestamp + ".jpg";
            downloadImage(ParamUrlBuilder.buildSignedUrl(imageUrl), savePath + fileName, fileName);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_image_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.large_view_title);
        // The translucent status bar flag exists from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // Must follow setContentView and precede the layout_bottom access below, which would
        // otherwise still be null.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        thumbnailUrl = getIntent().getStringExtra(EXTRA_THUMBNAIL_URL);
        largeUrl = getIntent().getStringExtra(EXTRA_LARGE_URL);
        catId = getIntent().getIntExtra(EXTRA_CAT_ID, -1);
        toolbar.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
        // Runs once per onCreate on a field that starts as "/sdcard/", so the app name is appended
        // exactly once per instance.
        savePath += getResources().getString(R.string.app_name) + "/";
        prefetchCategory();
        UMengConfig.updateUMengConfig(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Having at least one onEvent method is what lets the register call in onCreate succeed; the
     * body itself does nothing.
     */
    public void onEventMainThread(LargeImageEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LargeImageView"); // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LargeImageView");
        MobclickAgent.onResume(this);
    }

    private void showSpotAd() {
        SpotManager.getInstance(getApplicationContext()).showSpotAds(this, new LargeImageSpotListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same ad condition as the category screen: config accepted for this version, config
        // present and large_view on; checked again on every start.
        if (UMengConfig.adVersionOpen(ConfigHolder.umengConfig, ConfigHolder.appVersion) && ConfigHolder.umengConfig != null && ConfigHolder.umengConfig.large_view) {
            showSpotAd();
        }
    }
}
