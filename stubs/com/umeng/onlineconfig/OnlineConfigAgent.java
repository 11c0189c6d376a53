/*
 * Stand-in for Umeng's online parameter service (not served by any registry): fetches the
 * parameters for the app key and channel of the manifest from the parameter server, as a JSON
 * object of names to values, and keeps them in the app's preferences. The host is reached through
 * the JVM's proxy setting (http.proxyHost / http.proxyPort), as every request of the app.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.michael.corelib.coreutils.CustomThreadPool;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class OnlineConfigAgent {
    static final String URL = "http://onlineconfig.umeng.example/params";
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private boolean debug;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void updateOnlineConfig(final Context context) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData;
                    String url = URL + "?appkey=" + URLEncoder.encode(meta.getString("UMENG_APPKEY"), "UTF-8")
                            + "&channel=" + URLEncoder.encode(String.valueOf(meta.getString("UMENG_CHANNEL")), "UTF-8");
                    Map<?, ?> params;
                    try (Reader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                        params = new Gson().fromJson(in, Map.class);
                    }
                    SharedPreferences.Editor editor = prefs(context).edit().clear();
                    for (Map.Entry<?, ?> e : params.entrySet()) {
                        editor.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                    editor.commit();
                } catch (Exception e) {
                    if (debug) {
                        Log.w("OnlineConfigAgent", "update failed", e);
                    }
                }
            }
        });
    }

    public String getConfigParams(Context context, String name) {
        return prefs(context).getString(name, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("onlineconfig", Context.MODE_PRIVATE);
    }
}
