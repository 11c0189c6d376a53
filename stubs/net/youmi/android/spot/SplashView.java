/*
 * Stand-in for the youmi ad SDK (an ad service, not rebuilt): an empty container where a splash
 * ad would show.
 */
package net.youmi.android.spot;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

public class SplashView {
    private final View view;

    public SplashView(Context context, Intent next) {
        view = new FrameLayout(context);
    }

    public void setShowReciprocal(boolean show) {
    }

    public void hideCloseBtn(boolean hide) {
    }

    public View getSplashView() {
        return view;
    }
}
