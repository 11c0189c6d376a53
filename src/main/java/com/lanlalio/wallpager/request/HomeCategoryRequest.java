/*
 * Builds the signed GET for the home categories. Its only parameter is the _t token, taken from
 * PrefsStore when the object is made. The constructor fills params through buildParams and signs
 * them with userSignKey(), so the token must already be stored before the request is created.
 */
package com.lanlalio.wallpager.request;

import android.os.Bundle;

import com.michael.corelib.internet.core.annotations.HttpMethod;
import com.michael.corelib.internet.core.annotations.RequiredParam;
import com.michael.corelib.internet.core.annotations.RestMethodUrl;
import com.lanlalio.wallpager.config.AppConfig;
import com.lanlalio.wallpager.request.base.BaseRequest;
import com.lanlalio.wallpager.storage.PrefsStore;

@HttpMethod(value = "GET")
@RestMethodUrl(value = AppConfig.baseUrl + "category/home")
public class HomeCategoryRequest extends BaseRequest<HomeCategoryResponse> {
    @RequiredParam(value = "_t")
    private String token = PrefsStore.getInstance().getToken();

    public HomeCategoryRequest() {
        sign = signParams(buildParams(), userSignKey());
    }

    @Override
    protected Bundle buildParams() {
        params.putString("_t", token);
        return params;
    }
}
