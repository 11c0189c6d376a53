/*
 * App-wide static constants: the API base address, platform name, secret key, app id, key and
 * secret, and a debug flag.
 */
package com.lanlalio.wallpager.config;

public class AppConfig {

    public static final String baseUrl = "http://wallpaper.example/api/";
    public static final String platform = "android";

    public static final String secretKey = "YOUR_SECRET_KEY";

    public static final String appId = "YOUR_APP_ID";
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";

    public static final boolean debug = false;

    // Debug logging is turned off.
    public static void log(String str) {
    }
}
