/*
 * Tests RomUtils: getRomInfo detects the ROM once and keeps the result in the static cachedInfo,
 * and getSystemProperty falls back to a lower-cased Build.DISPLAY when a property cannot be read.
 */
package app.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RomUtilsTest {

    @Test
    public void theRomIsDetectedOnceAndCached() {
        // Clearing the cache makes detection run in this test, whatever earlier tests left behind.
        RomUtils.cachedInfo = null;
        ShadowBuild.setManufacturer("SomeMaker");

        RomUtils.RomInfo info = RomUtils.getRomInfo();

        // vendor keys are hidden strings that come back "", and "" is in every brand
        assertEquals("", info.romName);
        assertEquals("", info.version);
        // The second call must hand back the very same cached object, not a new one.
        assertSame(info, RomUtils.getRomInfo());
    }

    @Test
    public void anUnreadablePropertyFallsBackToTheBuildDisplay() {
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "Some.Display.1");

        // "ro.test.key" cannot be read here, so the result is Build.DISPLAY in lower case,
        // "Some.Display.1" becoming "some.display.1"; an empty key gives "" instead of the
        // fallback.
        assertEquals("some.display.1", RomUtils.getSystemProperty("ro.test.key"));
        assertEquals("", RomUtils.getSystemProperty(""));
    }
}
