/*
 * Splash-screen request that sends the stored token as _t on top of the common parameters. It is
 * signed with the base sign key, plus the user's secret key when one is stored. The signature is
 * computed in the constructor, so it covers the parameters as they are at creation.
 */
package com.lanlalio.wallpager.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.michael.corelib.internet.core.annotations.HttpMethod;
import com.michael.corelib.internet.core.annotations.RequiredParam;
import com.michael.corelib.internet.core.annotations.RestMethodUrl;
import com.lanlalio.wallpager.request.base.BaseRequest;
import com.lanlalio.wallpager.storage.PrefsStore;

@HttpMethod(value = "GET")
@RestMethodUrl(value = "http://api.gallery.example/api/wp/splash")
public class SplashRequest extends BaseRequest<SplashResponse> {
    @RequiredParam(value = "_t")
    private String token = PrefsStore.getInstance().getToken();

    public SplashRequest() {
        String signKey = BaseRequest.BASE_SIGN_KEY;
        if (!TextUtils.isEmpty(PrefsStore.getInstance().getSecretKey())) {
            signKey += PrefsStore.getInstance().getSecretKey();
        }
        // Field initialisers run before this constructor body, so the token is already set when
        // buildParams puts it into params and the Bundle is signed.
        sign = signParams(buildParams(), signKey);
    }

    @Override
    protected Bundle buildParams() {
        params.putString("_t", token);
        return params;
    }
}
