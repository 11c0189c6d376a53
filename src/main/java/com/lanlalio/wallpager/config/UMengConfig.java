/*
 * Turns a per-channel, per-version online parameter into the ad switches held in
 * ConfigHolder.umengConfig. updateUMengConfig reads the channel from the manifest metadata and
 * builds a key. It fetches the remote JSON for that key, saves it in PrefsStore and parses the
 * saved copy with Gson. When anything is missing it installs an all-false default. adVersionOpen
 * then checks a version string against the parsed list.
 */
package com.lanlalio.wallpager.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Arrays;

public class UMengConfig {

    /**
     * Gson fills these fields from JSON keys of the same names; v holds the version strings
     * adVersionOpen compares against.
     */
    public String[] v;
    public boolean splash;
    public boolean large_view;
    public boolean large_view_native;

    public UMengConfig() {
    }

    /**
     * True only on an exact match with an entry of v; a null config or null v gives false, e.g. v
     * = ["a","b"] with "b" gives true.
     */
    public static boolean adVersionOpen(UMengConfig config, String adVersion) {
        if (config == null || config.v == null) return false;
        for (String version : config.v) {
            if (version.equals(adVersion)) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "UMengConfig{" +
                "v=" + Arrays.toString(v) +
                ", splash=" + splash +
                ", large_view=" + large_view +
                ", large_view_native=" + large_view_native +
                '}';
    }

    /**
     * This returns null when parsing throws JsonSyntaxException; updateUMengConfig then falls back
     * to a default instance.
     */
    private static UMengConfig fromGson(String value) {
        UMengConfig config = null;
        try {
            config = new Gson().fromJson(value, UMengConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return config;
    }

    public static void updateUMengConfig(final Context context) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (ai == null) {
            ConfigHolder.umengConfig = new UMengConfig();
            return;
        }

        String channel = ai.metaData.getString("UMENG_CHANNEL");

        // With channel "ABC" and appVersion "5" the key is "ad_open_abc_5"; an empty channel drops
        // the middle part, giving "ad_open_5".
        String name = "ad_open"
                + (TextUtils.isEmpty(channel) ? "" : "_" + channel.toLowerCase())
                + "_" + ConfigHolder.appVersion;

        String value = OnlineConfigAgent.getInstance().getConfigParams(context, name);

        // An empty value leaves any earlier config in place; the value is saved first and the
        // saved copy is what gets parsed.
        if (!TextUtils.isEmpty(value)) {
            PrefsStore.getInstance().setAdConfig(value);
            ConfigHolder.umengConfig = fromGson(PrefsStore.getInstance().getAdConfig());
        }

        // Reached when no value arrived and none was set before, or parsing failed, so after this
        // method ConfigHolder.umengConfig is not null.
        if (ConfigHolder.umengConfig == null) {
            ConfigHolder.umengConfig = new UMengConfig();
        }
    }
}
