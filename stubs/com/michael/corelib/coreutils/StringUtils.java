/*
 * Stand-in for com.michael.corelib (not served by any registry).
 */
package com.michael.corelib.coreutils;

import com.michael.corelib.internet.core.util.InternetStringUtils;

public class StringUtils {
    public static String generateMD5String(String value) {
        return InternetStringUtils.MD5Encode(value);
    }
}
