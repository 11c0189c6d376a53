/*
 * Shared static slots: UMengConfig.updateUMengConfig puts appVersion into its lookup key and
 * writes umengConfig.
 */
package com.lanlalio.wallpager.config;

public class ConfigHolder {

    public static String appVersion;
    public static UMengConfig umengConfig;
}
