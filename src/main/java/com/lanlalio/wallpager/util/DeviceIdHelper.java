/*
 * Builds a per-device id string and caches it in private shared preferences. getDeviceId2 returns
 * the cached id when one exists. Otherwise it takes the IMEI, or failing that the Wi-Fi MAC,
 * prefixes the package name, passes the result through digestToHex and appends a two-character
 * type code. Only ids backed by an IMEI or MAC are saved, so an id built from neither is
 * recomputed on every call.
 */
package com.lanlalio.wallpager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdHelper {

    private static final String PREFS_NAME = "xl_device_id";
    private static final String KEY_DEVICE_ID = "device_id2";
    private static final String EMPTY_DEVICE_ID = "0000000000";

    public static String getDeviceId2(Context context) {
        String did = loadDeviceId(context);
        if (!TextUtils.isEmpty(did)) {
            return did;
        }

        String deviceId = null;
        // Type code suffix: 10 for IMEI, 01 for MAC, 00 when neither is available.
        String deviceType = "00";
        deviceId = getImei(context);
        if (!TextUtils.isEmpty(deviceId)) {
            deviceType = "10";

        } else {
            deviceId = getWifiMacAddress(context);
            if (!TextUtils.isEmpty(deviceId)) {
                deviceType = "01";
            } else {

                deviceId = "";

                deviceType = "00";

            }
        }

        // Prefixing the package name makes the same hardware id give different ids in different
        // apps.
        deviceId = context.getPackageName() + deviceId;

        deviceId = digestToHex(deviceId);
        did = deviceId + deviceType;

        // an id without IMEI or MAC is not persisted
        if (!"00".equals(deviceType)) {
            saveDeviceId(context, did);
        }
        return did;
    }

    /**
     * Returns the digest of val's UTF-8 bytes as lowercase hex, two characters per byte; if the
     * digest or the encoding is unavailable, it prints the stack trace and returns val unchanged.
     */
    public static String digestToHex(String val) {
        try {

            MessageDigest md = MessageDigest.getInstance("");
            md.update(val.getBytes("UTF-8"));


            byte[] byteDigest = md.digest();


            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < byteDigest.length; ++i) {
                // Pads single-digit bytes: 0x0A gives "a", which is written as "0a", so every byte
                // takes exactly two characters.
                if (Integer.toHexString(0xFF & byteDigest[i]).length() == 1) {
                    builder.append("0").append(
                            Integer.toHexString(0xFF & byteDigest[i]));
                } else {
                    builder.append(Integer.toHexString(0xFF & byteDigest[i]));
                }
            }
            val = builder.toString();
        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        return val;
    }

    private static void saveDeviceId(Context context, String deviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_DEVICE_ID, deviceId);
        editor.commit();
    }

    private static String loadDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    private static String getImei(Context context) {
        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getDeviceId();
    }

    private static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        // The assignment inside the test reads the connection info once; null is returned when
        // there is no Wi-Fi service or no connection info.
        if (wifi != null && (info = wifi.getConnectionInfo()) != null) {
            return info.getMacAddress();
        }
        return null;
    }
}
