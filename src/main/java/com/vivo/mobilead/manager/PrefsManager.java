package com.vivo.mobilead.manager;

import android.content.SharedPreferences;

/**
 * Static access to the SDK's preferences held by prefs.PrefsManager.
 */
public class PrefsManager {

    public static SharedPreferences getPrefs() {
        return com.vivo.mobilead.prefs.PrefsManager.getInstance().getPreferences();
    }
}
