/*
 * Lazily opens one private SharedPreferences file and offers helpers to read and write long values
 * in it.
 */
package ads.core;

import android.content.SharedPreferences;

import app.context2.AppContext;

import strings.StringDecoderB;

public class Prefs {
    public static SharedPreferences prefs = null;

    public static SharedPreferences getPrefs() {
        // Concurrent first calls may each reach getSharedPreferences, which returns the same
        // instance for the same name.
        if (prefs == null) {
            prefs = AppContext.getInstance().getContext().getSharedPreferences(StringDecoderB.decode(new byte[]{}, 13), 0);
        }
        return prefs;
    }

    public static void putLongPref(String key, long val) {
        // apply writes to disk in the background, and getLongPref sees the new value at once.
        editPrefs().putLong(key, val).apply();
    }

    public static SharedPreferences.Editor editPrefs() {
        return getPrefs().edit();
    }

    public static long getLongPref(String key, long defaultVal) {
        return getPrefs().getLong(key, defaultVal);
    }

}
