/*
 * Runs once when the process starts and sets up shared services before any screen runs. It records
 * the version name in ConfigHolder, then initialises the core library, crash handler, Fresco image
 * pipeline, GrowingIO and UMeng analytics, and the file downloader.
 */
package com.lanlalio.wallpager.app;

import android.app.Application;

import com.growingio.android.sdk.collection.GrowingIO;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.michael.corelib.config.CoreConfig;
import com.michael.corelib.coreutils.CrashHandler;
import com.michael.corelib.coreutils.Environment;
import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.config.UMengConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * Application私有配置
 */
public class WPApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigHolder.appVersion = Environment.getVersionName(getApplicationContext());

        CoreConfig.init(getApplicationContext(),false);
        CrashHandler.getInstance().init(getApplicationContext());

        /**
         * 初始化fresco
         */
        Fresco.initialize(getApplicationContext());


        //三方统计初始化配置
        GrowingIO.startTracing(this, "YOUR_GROWINGIO_PROJECT_ID");
        GrowingIO.setScheme("growing.YOUR_GROWINGIO_URL_SCHEME");
        MobclickAgent.setDebugMode(false);
        // Turns off UMeng's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);

        // Reads the UMeng settings through the application context.
        UMengConfig.updateUMengConfig(getApplicationContext());
        FileDownloader.setup(this);

    }


}
