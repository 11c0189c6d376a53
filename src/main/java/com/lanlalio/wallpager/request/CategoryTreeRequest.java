/*
 * Builds the signed GET for the category tree, whose answer is a WallpaperListResponse of explore
 * sections. The _t token is read from PrefsStore when the object is made, since field initializers
 * run before the constructor body. The constructor then stores page and size, fills params through
 * buildParams and signs them with userSignKey(); the fields must be set before that call, or nulls
 * would be signed.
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
@RestMethodUrl(value = AppConfig.baseUrl + "category/tree")
public class CategoryTreeRequest extends BaseRequest<WallpaperListResponse> {
    @RequiredParam(value = "_t")
    private String token = PrefsStore.getInstance().getToken();

    @RequiredParam(value = "page")
    private String page;

    @RequiredParam(value = "size")
    private String size;

    public CategoryTreeRequest(String page, String size) {
        this.page = page;
        this.size = size;
        sign = signParams(buildParams(), userSignKey());
    }

    @Override
    protected Bundle buildParams() {
        params.putString("_t", token);
        params.putString("page", page);
        params.putString("size", size);
        return params;
    }
}
