/*
 * Application class for the test run: before WPApplication's onCreate sets up the app, SoLoader is
 * put in test mode.
 */
package com.lanlalio.wallpager;

import com.facebook.soloader.SoLoader;
import com.lanlalio.wallpager.app.WPApplication;

/**
 * The host's part of the start under Robolectric: SoLoader has no native library folder here, so
 * it is put in test mode before WPApplication sets up Fresco.
 */
public class HostApplication extends WPApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
