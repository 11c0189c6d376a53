/*
 * Handles the login request's outcome for UserManager. When the response has data, it saves the
 * secret key, token and user id to PrefsStore and posts a RefreshEvent with refreshing true. When
 * the request fails or the response has no data, it clears the stored user info and posts one with
 * refreshing false. Subscribers on the default EventBus learn the result from that flag.
 */
package com.lanlalio.wallpager.loader;

import de.greenrobot.event.EventBus;

import com.michael.corelib.internet.InternetClient;
import com.michael.corelib.internet.core.NetworkResponse;
import com.michael.corelib.internet.core.RequestBase;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.event.RefreshEvent;
import com.lanlalio.wallpager.request.LoginResponse;
import com.lanlalio.wallpager.storage.PrefsStore;

class LoginCallback implements InternetClient.NetworkCallback {
    final UserManager manager;

    LoginCallback(UserManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(RequestBase base, Object data) {
        // data must be a LoginResponse; any other type throws ClassCastException.
        handleLoginResult(base, (LoginResponse) data);
    }

    @Override
    public void onFailed(RequestBase base, NetworkResponse response) {
        AppConfig.log("onFailed");
        manager.clearUserInfo();
        RefreshEvent event = new RefreshEvent();
        event.refreshing = false;
        EventBus.getDefault().post(event);
    }

    public void handleLoginResult(RequestBase<LoginResponse> base, LoginResponse loginResponse) {
        // A response without data is treated the same as onFailed.
        if (loginResponse != null && loginResponse.data != null) {
            AppConfig.log("onSuccess :::: " + loginResponse.toString());
            PrefsStore.getInstance().setSecretKey(loginResponse.data.secretKey);
            PrefsStore.getInstance().setToken(loginResponse.data.token);
            PrefsStore.getInstance().setUserId(loginResponse.data.userId);

            RefreshEvent event = new RefreshEvent();
            event.refreshing = true;
            EventBus.getDefault().post(event);
        } else {
            manager.clearUserInfo();
            RefreshEvent event = new RefreshEvent();
            event.refreshing = false;
            EventBus.getDefault().post(event);
        }
    }
}
