/*
 * Stand-in for com.michael.corelib (not served by any registry): reads the manifest's versionName.
 */
package com.michael.corelib.coreutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Environment {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
