package com.lanlalio.wallpager;

import static org.junit.Assert.assertTrue;

import com.lanlalio.wallpager.activity.MainActivity;

import org.junit.Test;

public class LaunchTest extends HostedTest {
    @Test
    public void newUserReachesMain() {
        assertTrue(launch() instanceof MainActivity);
    }
}
