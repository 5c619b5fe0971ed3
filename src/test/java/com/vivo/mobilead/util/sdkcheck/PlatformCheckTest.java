package com.vivo.mobilead.util.sdkcheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class PlatformCheckTest {

    // The expected platform is a hidden string (""), so only a device without the property matches.
    @Test
    public void matchesOnlyTheExpectedPlatform() {
        ShadowSystemProperties.override("ro.board.platform", "");
        assertTrue(PlatformCheck.isMatchingPlatform());

        ShadowSystemProperties.override("ro.board.platform", "other");
        assertFalse(PlatformCheck.isMatchingPlatform());
    }
}
