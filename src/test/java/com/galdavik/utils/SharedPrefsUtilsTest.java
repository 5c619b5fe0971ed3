/*
 * Checks that SharedPrefsUtils stores String, int, boolean, long and float values and returns each
 * with its type when given a default of that same type. It also checks that remove, clear,
 * contains and getAll reflect the stored state. Robolectric gives each test a fresh application,
 * so values do not carry over between tests.
 */
package com.galdavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void putValuesAreReadBackByType() {
        SharedPrefsUtils.put(context, "name", "player");
        SharedPrefsUtils.put(context, "level", 7);
        SharedPrefsUtils.put(context, "sound", true);
        SharedPrefsUtils.put(context, "version", 12L);
        SharedPrefsUtils.put(context, "scale", 1.5f);

        assertEquals("player", SharedPrefsUtils.get(context, "name", ""));
        // Each default has the type of the value that was put, for example 0L for the long and 0f
        // for the float, so the returned object equals the boxed value.
        assertEquals(7, SharedPrefsUtils.get(context, "level", 0));
        assertEquals(true, SharedPrefsUtils.get(context, "sound", false));
        assertEquals(12L, SharedPrefsUtils.get(context, "version", 0L));
        assertEquals(1.5f, SharedPrefsUtils.get(context, "scale", 0f));
        assertTrue(SharedPrefsUtils.contains(context, "name"));
    }

    @Test
    public void removeAndClearDropStoredValues() {
        SharedPrefsUtils.put(context, "a", "1");
        SharedPrefsUtils.put(context, "b", "2");

        SharedPrefsUtils.remove(context, "a");
        assertFalse(SharedPrefsUtils.contains(context, "a"));
        // Removing "a" leaves the other key untouched, as getAll still maps "b" to "2".
        assertEquals("2", SharedPrefsUtils.getAll(context).get("b"));

        SharedPrefsUtils.clear(context);
        // After clear, getAll returns an empty map, not null.
        assertTrue(SharedPrefsUtils.getAll(context).isEmpty());
    }
}
