/*
 * Builds the signed GET for one page of a category's wallpapers, answered by a
 * CategoryDetailResponse. The _t token comes from PrefsStore when the object is made; catId,
 * pageNum and pageSize are taken as strings and sent unchanged. The constructor fills params
 * through buildParams and signs them with userSignKey(), so the three fields must be set before
 * that call. Paging goes through pageNum, and hasMore in the reply tells whether a further page
 * exists.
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
@RestMethodUrl(value = AppConfig.baseUrl + "wallpaper/list")
public class WallpaperPageRequest extends BaseRequest<CategoryDetailResponse> {
    @RequiredParam(value = "_t")
    private String token = PrefsStore.getInstance().getToken();

    @RequiredParam(value = "catId")
    private String catId;

    @RequiredParam(value = "pageNum")
    private String pageNum;

    @RequiredParam(value = "pageSize")
    private String pageSize;

    public WallpaperPageRequest(String catId, String pageNum, String pageSize) {
        this.catId = catId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        sign = signParams(buildParams(), userSignKey());
    }

    @Override
    protected Bundle buildParams() {
        params.putString("_t", token);
        params.putString("catId", catId);
        params.putString("pageNum", pageNum);
        params.putString("pageSize", pageSize);
        return params;
    }
}
