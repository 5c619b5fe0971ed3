/*
 * Checks that ConfigManager.getConfig returns a string stored in its preferences once init has
 * supplied a context. It returns the caller's default before init, for an absent or empty key, and
 * for a value stored with a type other than string.
 */
package com.vivo.ic.dm.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void readsDownloadConfigFromPrefsAndFallsBackToTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager config = ConfigManager.getInstance();
        // the prefs file name is a hidden string, read here as ""
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putString("max_tasks", "3").putInt("not_text", 1).apply();

        assertEquals("no context yet", "def", config.getConfig("max_tasks", "def"));
        config.init(app);
        // The same read before init ignored the stored "3"; after init it is returned.
        assertEquals("3", config.getConfig("max_tasks", "def"));
        assertEquals("absent key", "def", config.getConfig("retry", "def"));
        assertEquals("a value that is not text", "def", config.getConfig("not_text", "def"));
        assertEquals("empty key", "def", config.getConfig("", "def"));
    }
}
