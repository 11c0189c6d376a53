/*
 * Login reply: a code, then data with the secret key, the token and the user id.
 */
package com.lanlalio.wallpager.request;

import com.michael.corelib.internet.core.ResponseBase;
import com.michael.corelib.internet.core.json.JsonProperty;

public class LoginResponse extends ResponseBase {
    @JsonProperty("code")
    public int code;

    @JsonProperty("data")
    public Data data;

    public static class Data {
        public String secretKey;
        public String token;
        public long userId;
    }
}
