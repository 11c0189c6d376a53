/*
 * Stand-in for the youmi ad SDK (an ad service, not rebuilt): there is no ad to show, so every
 * show call reports onShowFailed to its listener.
 */
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {
    public static final int ANIM_SIMPLE = 1;
    private static final SpotManager INSTANCE = new SpotManager();

    public static SpotManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Fetches nothing, whereas youmi's SDK preloads ads here.
     */
    public void loadSpotAds() {
    }

    public void setSpotOrientation(int orientation) {
    }

    public void setAnimationType(int type) {
    }

    public void showSpotAds(Context context, SpotDialogListener listener) {
        listener.onShowFailed();
    }

    public void showSplashSpotAds(Context context, SplashView view, SpotDialogListener listener) {
        listener.onShowFailed();
    }
}
