/*
 * Toggles the background music switch twice and checks that each call reports the new state to its
 * callback and pauses or resumes the shared BaseHelper. The toggle helper swallows the
 * LinkageError raised when the state is saved. The assertions pass only if the callback and the
 * pause change happen before that save.
 */
package com.galdavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.context.SdkCore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicHelperTest {

    /** The switch state is then saved through KvStore, whose methods are native (not bound here). */
    private static void toggle(List<Boolean> results) {
        try {
            BackgroundMusicHelper.openMusicSw(results::add);
        } catch (LinkageError expected) {
            // KvStore.putBoolean: native, and KvStore's static block calls a native too
        }
    }

    @Test
    public void musicSwitchPausesThenResumes() {
        // SdkCore is initialised with the Robolectric application before the helper is used.
        SdkCore.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        // From the default state the first toggle reports false and pauses, and the second reports
        // true and resumes, so the switch flips on each call.
        toggle(results);
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertTrue(BaseHelper.getInstance(activity).ismIsPaused());

        toggle(results);
        assertEquals(2, results.size());
        assertTrue(results.get(1));
        assertFalse(BaseHelper.getInstance(activity).ismIsPaused());
    }
}
