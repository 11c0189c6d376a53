/*
 * Response to the category tree request: a status code and the explore sections.
 */
package com.lanlalio.wallpager.request;

import com.michael.corelib.internet.core.ResponseBase;
import com.michael.corelib.internet.core.json.JsonProperty;

public class WallpaperListResponse extends ResponseBase {
    @JsonProperty("code")
    public int code;

    @JsonProperty("sections")
    public ExploreSection[] sections;
}
