/*
 * Response for one page of a category's wallpapers: a code, then data with the page's items and
 * whether more follow.
 */
package com.lanlalio.wallpager.request;

import com.michael.corelib.internet.core.ResponseBase;
import com.michael.corelib.internet.core.json.JsonProperty;

public class CategoryDetailResponse extends ResponseBase {
    @JsonProperty("code")
    public int code;

    @JsonProperty("data")
    public Data data;

    public static class Data {
        public boolean hasMore;
        public WallpaperItem[] items;
    }
}
