/*
 * Singleton, obtained through SingleInstanceManager, that drives login and splash URL fetching.
 * init must run first, because login and fetchSplashUrls use the stored context for the device id
 * and the InternetClient. Results come back through LoginCallback and SplashUrlsCallback, which
 * write PrefsStore. onAuthError resets the session on certain codes: it clears credentials, logs
 * in again and empties the home category table.
 */
package com.lanlalio.wallpager.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.michael.corelib.coreutils.SingleInstanceManager;
import com.michael.corelib.internet.InternetClient;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.request.LoginRequest;
import com.lanlalio.wallpager.request.SplashRequest;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.lanlalio.wallpager.util.DaoManager;
import com.lanlalio.wallpager.util.DeviceIdHelper;

public class UserManager implements SingleInstanceManager.SingleInstanceBase {

    public static UserManager getInstance() {
        return SingleInstanceManager.getSingleInstanceByClass(UserManager.class);
    }

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public void onAuthError(int errorCode) {
        // Only -125, -126 and -132 trigger the reset; other codes do nothing.
        if (errorCode == -125 || errorCode == -126 || errorCode == -132) {
            AppConfig.log("Should update the user info token");
            // Refresh the token
            clearUserInfo();
            login(context);

            DaoManager.getHomeCategoryItemDao(context).deleteAll();
        }
    }

    public void login(Context context) {

        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When ApplicationInfo cannot be read, the channel is "unknown".
        String channel = (ai != null ? ai.metaData.getString("UMENG_CHANNEL") : "unknown");
        // The device id and InternetClient come from the context stored by init; the argument only
        // supplies the channel.
        final LoginRequest loginRequest = new LoginRequest(DeviceIdHelper.getDeviceId2(this.context), channel);
        InternetClient.getInstance(this.context).postRequest(loginRequest, new LoginCallback(this));
    }

    public void clearUserInfo() {
        PrefsStore.getInstance().setSecretKey(null);
        PrefsStore.getInstance().setToken(null);
        // -1 matches the default getUserId returns when no id is stored.
        PrefsStore.getInstance().setUserId(-1);
    }

    public void fetchSplashUrls() {
        final SplashRequest request = new SplashRequest();
        InternetClient.getInstance(this.context).postRequest(request, new SplashUrlsCallback(this));
    }
}
