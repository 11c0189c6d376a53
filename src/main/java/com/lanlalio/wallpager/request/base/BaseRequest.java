/*
 * Common base for API requests. Each instance records the app id, a millisecond timestamp, the
 * password and the app version, both as annotated required params and in a params Bundle, and
 * signParams turns a Bundle into an MD5 signature. Subclasses add their own values in buildParams
 * and set sign, which is sent as _sig. userSignKey gives the signing key, which depends on whether
 * a secret key is stored.
 */
package com.lanlalio.wallpager.request.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.michael.corelib.internet.core.RequestBase;
import com.michael.corelib.internet.core.annotations.RequiredParam;
import com.michael.corelib.internet.core.util.InternetStringUtils;
import com.lanlalio.wallpager.storage.PrefsStore;

import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public abstract class BaseRequest<T> extends RequestBase<T> {
    /**
     * Filled in the constructor with the four common values; subclasses add theirs before signing.
     */
    protected final Bundle params = new Bundle();

    @RequiredParam(value = "_appId")
    protected String appId = APP_ID;

    @RequiredParam(value = "_s")
    protected String timestamp = String.valueOf(System.currentTimeMillis());

    @RequiredParam(value = "_password")
    protected String password = PASSWORD;

    @RequiredParam(value = "_v")
    private String version = BaseRequest.APP_VERSION;


    @RequiredParam(value = "_sig")
    protected String sign;

    protected abstract Bundle buildParams();

    // MD5 over the "key=value" pairs sorted by key (values cut to 5000 chars), followed by the sign key.
    public static String signParams(Bundle params, String str) {
        // Returns null for a null or empty Bundle. Every value must be a non-null String, since
        // getString gives null for anything else and length() is then called on it.
        String result = null;
        if (params != null && params.size() != 0) {
            Set<String> keys = null;
            TreeMap<String, String> treeMap = new TreeMap<>();
            keys = params.keySet();
            for (String key : keys) {
                treeMap.put(key, params.getString(key));
            }
            // Pairs are built in the map's key order; for example, {_v:1.0, _s:123} gives "_s=123"
            // and then "_v=1.0".
            Vector<String> map = new Vector<>();
            keys = treeMap.keySet();
            for (String key : keys) {
                String val = treeMap.get(key);
                if (val.length() > 5000) {
                    val = val.substring(0, 5000);
                }
                map.add(new StringBuilder(String.valueOf(key)).append("=").append(val).toString());
            }
            String[] arrElem = new String[map.size()];
            map.toArray(arrElem);
            // Bubble sort over the whole "key=value" strings. With the keys already ordered it
            // usually leaves them in place, but it compares full pairs, so a key that is a prefix
            // of another can end up ordered by the character that follows it.
            for (int i = 0; i < arrElem.length; i++) {
                for (int j = arrElem.length - 1; j > i; j--) {
                    if (arrElem[j].compareTo(arrElem[j - 1]) < 0) {
                        String temp = arrElem[j];
                        arrElem[j] = arrElem[j - 1];
                        arrElem[j - 1] = temp;
                    }
                }
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < arrElem.length; i++) {
                sb.append(arrElem[i]);
            }
            // The sign key is appended straight after the last pair with no separator, and then
            // the whole string is hashed.
            sb.append(str);
            result = InternetStringUtils.MD5Encode(sb.toString());
        }
        return result;
    }

    // The base sign key, followed by the user's secret key once the user has one.
    protected static String userSignKey() {
        String secretKey = PrefsStore.getInstance().getSecretKey();
        // An empty or missing secret key leaves just the base key.
        return TextUtils.isEmpty(secretKey) ? BASE_SIGN_KEY : BASE_SIGN_KEY + secretKey;
    }

    public BaseRequest() {
        // Field initialisers have already run, so the values put here are the same ones the
        // annotated fields hold.
        params.putString("_appId", appId);
        params.putString("_s", timestamp);
        params.putString("_password", password);
        params.putString("_v", version);
    }

    public static final String BASE_SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String PASSWORD = "YOUR_API_PASSWORD";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_VERSION = "1.0";
}
