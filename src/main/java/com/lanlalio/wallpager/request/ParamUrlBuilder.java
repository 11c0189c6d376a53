/*
 * Builds a download URL by appending the app id, password and version as a query string. It does
 * so only when both a token and a secret key are stored in PrefsStore. The token itself is not
 * added to the URL; it only gates the result, and an empty base URL also yields null.
 */
package com.lanlalio.wallpager.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanlalio.wallpager.request.base.BaseRequest;
import com.lanlalio.wallpager.storage.PrefsStore;

public class ParamUrlBuilder {

    // Appends the fixed request params as a query string; returns null without a token or secret key.
    public static String buildSignedUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        // A millisecond count is never empty, so the check below depends only on the token and the
        // secret key.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String token = PrefsStore.getInstance().getToken();
        if (!TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(PrefsStore.getInstance().getSecretKey())) {
            Bundle bundle = new Bundle();
            bundle.putString("_appId", BaseRequest.APP_ID);
            bundle.putString("_password", BaseRequest.PASSWORD);
            bundle.putString("_v", BaseRequest.APP_VERSION);
            StringBuilder sb = new StringBuilder(baseUrl);
            sb.append("?");
            // Bundle key order is not fixed, so the parameter order in the URL may vary. Each pair
            // ends with "&" and the final one is cut off, giving for example
            // base?_v=1.0&_appId=A&_password=P.
            for (String key : bundle.keySet()) {
                sb.append(key).append("=").append(bundle.get(key)).append("&");
            }
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }
}
