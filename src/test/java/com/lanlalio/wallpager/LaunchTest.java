/*
 * Checks app start and the splash screen's login path against the API server. One test covers
 * start-up state before and after the online parameter is fetched, one a first login followed by a
 * second launch, and one a login that cannot connect.
 */
package com.lanlalio.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.activity.SplashActivity;
import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.storage.PrefsStore;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

public class LaunchTest extends HostedTest {
    @Test
    public void appStartSetsUpLibrariesVersionAndAdSwitches() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric has run the application's onCreate before the test, so its setup is in
        // place.
        assertEquals("1.0", ConfigHolder.appVersion);
        assertTrue(Fresco.hasBeenInitialized());
        // The online parameter has not been fetched yet, so the splash ad switch is off.
        assertFalse(ConfigHolder.umengConfig.splash);

        OnlineConfigAgent.getInstance().updateOnlineConfig(app);
        waitUntil(() -> !OnlineConfigAgent.getInstance().getConfigParams(app, "ad_open_official_1.0").isEmpty());
        // Running onCreate again reads the now fetched parameter, which turns the switches on.
        app.onCreate();
        assertTrue(ConfigHolder.umengConfig.splash);
        assertTrue(ConfigHolder.umengConfig.large_view);
    }

    @Test
    public void newUserLogsInAndKnownUserGoesOnToMainOnce() {
        // A start with an empty intent reaches the same login path as a launcher start.
        SplashActivity splash = start(SplashActivity.class, new Intent());
        grantRequested(splash);
        assertTrue(next() instanceof MainActivity);
        String token = PrefsStore.getInstance().getToken();
        assertFalse(token.isEmpty());
        // Login stored a token and a user id.
        assertNotEquals(-1, PrefsStore.getInstance().getUserId());
        // The splash image address arrives separately, so the test waits for it.
        waitUntil(() -> PrefsStore.getInstance().getSplashUrls() != null);
        assertTrue(PrefsStore.getInstance().getSplashUrls().endsWith("/img/splash.png"));
        waitUntil(() -> splash.isDestroyed() || splash.isFinishing());
        // The splash screen finishes after starting MainActivity once and starts nothing more.
        assertNull(nextStarted());

        // A second launch goes straight on with the stored token, which stays the same.
        assertTrue(launch() instanceof MainActivity);
        assertEquals(token, PrefsStore.getInstance().getToken());
    }

    @Test
    public void failedLoginClosesSplash() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 picks a free port and closing it leaves nothing listening, so new
        // connections through the proxy are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            SplashActivity splash = start(SplashActivity.class, new Intent());
            grantRequested(splash);
            // A failed login finishes the splash screen without starting any activity or storing a
            // token.
            waitUntil(splash::isFinishing);
            assertNull(nextStarted());
            assertEquals("", PrefsStore.getInstance().getToken());
        } finally {
            // Restores the real proxy port so later tests reach the server again.
            System.setProperty("http.proxyPort", port);
        }
    }
}
