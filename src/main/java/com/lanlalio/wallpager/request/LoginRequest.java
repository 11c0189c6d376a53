/*
 * Builds the GET that logs a device in with its device id and channel. It sends no _t token and
 * signs with BaseRequest.BASE_SIGN_KEY rather than userSignKey(), so it is the one request here
 * that does not read PrefsStore. Both fields are set before buildParams runs, so the signature
 * covers the values that are sent.
 */
package com.lanlalio.wallpager.request;

import android.os.Bundle;

import com.michael.corelib.internet.core.annotations.HttpMethod;
import com.michael.corelib.internet.core.annotations.RequiredParam;
import com.michael.corelib.internet.core.annotations.RestMethodUrl;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.request.base.BaseRequest;

@HttpMethod(value = "GET")
@RestMethodUrl(value = AppConfig.baseUrl + "user/login")
public class LoginRequest extends BaseRequest<LoginResponse> {
    @RequiredParam(value = "deviceId")
    private String deviceId;

    @RequiredParam(value = "channel")
    private String channel;

    public LoginRequest(String deviceId, String channel) {
        this.deviceId = deviceId;
        this.channel = channel;
        sign = signParams(buildParams(), BaseRequest.BASE_SIGN_KEY);
    }

    @Override
    protected Bundle buildParams() {
        params.putString("deviceId", deviceId);
        params.putString("channel", channel);
        return params;
    }
}
