/*
 * Response to the home category request: a status code and the categories.
 */
package com.lanlalio.wallpager.request;

import com.michael.corelib.internet.core.ResponseBase;
import com.michael.corelib.internet.core.json.JsonProperty;

public class HomeCategoryResponse extends ResponseBase {
    @JsonProperty("code")
    public int code;

    @JsonProperty("categories")
    public CategoryInfo[] categories;
}
