/*
 * Checks how UMengConfig turns the online parameter named by NAME into ConfigHolder.umengConfig
 * and how adVersionOpen reads it. One test fetches the real value from the API server, the other
 * writes a broken value straight into the agent's store through fetched.
 */
package com.lanlalio.wallpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.config.UMengConfig;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConfigTest extends HostedTest {
    static final String NAME = "ad_open_official_1.0";

    /** What OnlineConfigAgent stores when the parameter server sends this value. */
    static void fetched(Application app, String value) {
        // commit writes at once, so updateUMengConfig sees the value right after this call.
        app.getSharedPreferences("onlineconfig", 0).edit().putString(NAME, value).commit();
    }

    @Test
    public void adSwitchesFollowTheChannelAndVersionParameter() {
        Application app = RuntimeEnvironment.getApplication();
        // The fetch is asynchronous, so the test waits until the agent returns a non-empty value.
        OnlineConfigAgent.getInstance().updateOnlineConfig(app);
        waitUntil(() -> !OnlineConfigAgent.getInstance().getConfigParams(app, NAME).isEmpty());
        UMengConfig.updateUMengConfig(app);
        UMengConfig config = ConfigHolder.umengConfig;
        // The fetched value turns splash and large_view on and large_view_native off.
        assertTrue(config.splash && config.large_view && !config.large_view_native);
        // The version list allows 1.0 but not 1.1, and a null config counts as closed.
        assertTrue(UMengConfig.adVersionOpen(config, "1.0"));
        assertFalse(UMengConfig.adVersionOpen(config, "1.1"));
        assertFalse(UMengConfig.adVersionOpen(null, "1.0"));

        // With app version 2.0, updating again leaves the held config object as it was.
        ConfigHolder.appVersion = "2.0";
        UMengConfig.updateUMengConfig(app);
        assertSame(config, ConfigHolder.umengConfig);
    }

    @Test
    public void badParameterFallsBackToSwitchesOff() {
        Application app = RuntimeEnvironment.getApplication();
        // The value lacks its closing brace, so parsing fails and every switch stays off.
        fetched(app, "{\"splash\": true, \"v\": [\"1.0\"]");
        UMengConfig.updateUMengConfig(app);
        assertFalse(ConfigHolder.umengConfig.splash);
        assertFalse(UMengConfig.adVersionOpen(ConfigHolder.umengConfig, "1.0"));
    }
}
