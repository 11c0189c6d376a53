/*
 * Stand-in for the youmi ad SDK (an ad service, not rebuilt): what an ad reports.
 */
package net.youmi.android.spot;

public interface SpotDialogListener {
    void onShowSuccess();

    void onShowFailed();

    void onSpotClosed();

    void onSpotClick(boolean flag);
}
