/*
 * Singleton wrapper over the default SharedPreferences, holding the session (user id, token,
 * secret key), the ad config JSON and the splash URL list. init must run before any accessor,
 * since prefs and editor start null. Every setter commits synchronously through the one shared
 * editor.
 */
package com.lanlalio.wallpager.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.michael.corelib.coreutils.SingleInstanceManager;

public class PrefsStore implements SingleInstanceManager.SingleInstanceBase {

    public static PrefsStore getInstance() {
        return SingleInstanceManager.getSingleInstanceByClass(PrefsStore.class);
    }

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    public void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    public void setUserId(long userId) {
        editor.putLong("userId", userId).commit();
    }

    public long getUserId() {
        return prefs.getLong("userId", -1);
    }

    public void setToken(String token) {
        editor.putString("token", token).commit();
    }

    public String getToken() {
        // Gives "" when unset, unlike getSecretKey and getSplashUrls, which give null.
        return prefs.getString("token", "");
    }

    public void setSecretKey(String secretKey) {
        // A null secret key is stored as an empty string, so after clearUserInfo getSecretKey
        // returns "" rather than its null default.
        editor.putString("secretKey", secretKey == null ? "" : secretKey).commit();
    }

    public String getSecretKey() {
        return prefs.getString("secretKey", null);
    }

    public void setAdConfig(String value) {
        editor.putString("ad_config", value).commit();
    }

    public String getAdConfig() {
        return prefs.getString("ad_config", "splash=false;large_view=false");
    }

    public void setSplashUrls(String value) {
        editor.putString("splash_urls", value).commit();
    }

    public String getSplashUrls() {
        return prefs.getString("splash_urls", null);
    }
}
