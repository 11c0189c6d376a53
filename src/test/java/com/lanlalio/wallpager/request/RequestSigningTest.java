package com.lanlalio.wallpager.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lanlalio.wallpager.HostedTest;
import com.lanlalio.wallpager.request.base.BaseRequest;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.michael.corelib.internet.core.util.InternetStringUtils;

import org.junit.Test;

public class RequestSigningTest extends HostedTest {
    @Test
    public void signatureIsMd5OfSortedPairsCutAt5000CharsThenTheKey() {
        Bundle params = new Bundle();
        params.putString("b", "2");
        params.putString("a", "1");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5100; i++) {
            text.append('x');
        }
        params.putString("c", text.toString());
        assertEquals(InternetStringUtils.MD5Encode("a=1b=2c=" + text.substring(0, 5000) + "K"),
                BaseRequest.signParams(params, "K"));
        assertNull(BaseRequest.signParams(new Bundle(), "K"));
    }

    @Test
    public void signedUrlNeedsTokenAndSecretKey() {
        String base = "http://wallpaper.example/img/11/0.png";
        assertNull(ParamUrlBuilder.buildSignedUrl(base));
        PrefsStore.getInstance().setToken("token");
        assertNull(ParamUrlBuilder.buildSignedUrl(base));
        PrefsStore.getInstance().setSecretKey("key");
        assertNull(ParamUrlBuilder.buildSignedUrl(""));
        String url = ParamUrlBuilder.buildSignedUrl(base);
        assertTrue(url.startsWith(base + "?"));
        assertTrue(url.contains("_appId=" + BaseRequest.APP_ID) && url.contains("_v=1.0")
                && url.contains("_password=" + BaseRequest.PASSWORD));
    }
}
