/*
 * Stores the splash image URLs from the splash request in PrefsStore, joined by semicolons;
 * failures and empty or non-zero-code responses leave any earlier list unchanged.
 */
package com.lanlalio.wallpager.loader;

import com.michael.corelib.internet.InternetClient;
import com.michael.corelib.internet.core.NetworkResponse;
import com.michael.corelib.internet.core.RequestBase;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.request.SplashResponse;
import com.lanlalio.wallpager.storage.PrefsStore;

class SplashUrlsCallback implements InternetClient.NetworkCallback {
    final UserManager manager;

    SplashUrlsCallback(UserManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(RequestBase base, Object data) {
        handleSplashUrls(base, (SplashResponse) data);
    }

    @Override
    public void onFailed(RequestBase base, NetworkResponse response) {
        AppConfig.log("UserInfoModel::getSplashUrls::onFailed");
    }

    public void handleSplashUrls(final RequestBase<SplashResponse> base, final SplashResponse response) {
        AppConfig.log("UserInfoModel::getSplashUrls::onSuccess");
        if (response != null && response.code == 0) {
            if (response.result != null && response.result.length > 0) {
                StringBuilder sb = new StringBuilder();
                // For ["a","b"] the builder holds "a;b;" and the substring drops the final
                // semicolon, storing "a;b"; the length check above keeps the substring off an
                // empty builder.
                for (String url : response.result) sb.append(url).append(";");
                PrefsStore.getInstance().setSplashUrls(sb.substring(0, sb.length() - 1));
            }
        }
    }
}
