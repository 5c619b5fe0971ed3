/*
 * Lazily builds one process-wide holder of a private SharedPreferences file, opened from
 * AdContextHolder's context when the instance is first created.
 */
package com.vivo.mobilead.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.manager.AdContextHolder;

import decoder.StringDecoderA;

public class PrefsManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PrefsManager instance;

    /**
     * 包含SharedPreferences的封装
     */
    private SharedPreferences preferences;

    /**
     * If the context is null at first access, preferences stays null for the life of this
     * singleton.
     */
    private PrefsManager() {
        if (AdContextHolder.getInstance().getContext() != null) {
            preferences = AdContextHolder.getInstance().getContext()
                    .getSharedPreferences(StringDecoderA.decode(new byte[]{}, 69), Context.MODE_PRIVATE);
        }

    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void reset() {

    }
}
