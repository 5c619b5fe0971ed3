/*
 * Checks that CachedIdProvider.getCachedId, given preferences that hold nothing, makes a new token
 * of decimal digits and writes at least one entry back into those preferences.
 */
package com.vivo.ad.identifier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachedIdProviderTest {

    @Test
    public void withNoCachedIdANewNumericTokenIsMadeAndStored() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("id-test", Context.MODE_PRIVATE);
        assertTrue(prefs.getAll().isEmpty());

        String id = CachedIdProvider.getCachedId(app, prefs);

        // \\d+ matches only one or more digits, so a minus sign or an empty result fails.
        assertTrue("a random non-negative number: " + id, id.matches("\\d+"));
        assertFalse("the token and its fetch time are kept", prefs.getAll().isEmpty());
    }
}
