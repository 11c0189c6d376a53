/*
 * Stand-in for com.michael.corelib (not served by any registry): a small working replacement
 * written from the app's calls. CoreConfig keeps the application context for the other parts.
 */
package com.michael.corelib.config;

import android.content.Context;

public class CoreConfig {
    static Context context;

    public static void init(Context context, boolean debug) {
        CoreConfig.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
