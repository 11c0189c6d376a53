/*
 * Stand-in for the GrowingIO analytics SDK (an analytics service, not rebuilt): it only lets the
 * app's calls run, and records nothing.
 */
package com.growingio.android.sdk.collection;

import android.content.Context;

public class GrowingIO {
    public static void startTracing(Context context, String projectId) {
    }

    public static void setScheme(String scheme) {
    }
}
