/*
 * Callback the explore fragment's host implements to receive a Uri from notifyListener.
 */
package com.lanlalio.wallpager.fragment;

import android.net.Uri;

public interface OnFragmentInteractionListener {

    void onInteraction(Uri uri);
}
