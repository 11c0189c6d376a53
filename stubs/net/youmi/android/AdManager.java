/*
 * Stand-in for the youmi ad SDK (an ad service, not rebuilt): it only lets the app's calls run.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Keeps neither value, whereas youmi's SDK registers both.
     */
    public void init(String appId, String appSecret) {
    }
}
