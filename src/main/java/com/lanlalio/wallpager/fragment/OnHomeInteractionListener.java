/*
 * Callback HomeFragment's host must implement; notifyListener forwards a Uri to it.
 */
package com.lanlalio.wallpager.fragment;

import android.net.Uri;

public interface OnHomeInteractionListener {

    void onInteraction(Uri uri);
}
