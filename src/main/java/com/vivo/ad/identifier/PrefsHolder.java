/*
 * Lazily opens one private SharedPreferences file and keeps it for the whole process, for IdStore
 * instances created without preferences.
 */
package com.vivo.ad.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;

import decoder.StringDecoderA;

class PrefsHolder {

    /**
     * Volatile so the double-checked lazy initialisation below publishes a fully built reference
     * to other threads.
     */
    private static volatile SharedPreferences preferences;

    @NonNull
    public static SharedPreferences getPreferences(Context context) {
        // The unlocked check avoids synchronizing after initialisation. Later context arguments
        // are ignored once the instance exists.
        if (preferences == null) {
            synchronized (PrefsHolder.class) {
                if (preferences == null) {
                    preferences = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 175), Context.MODE_PRIVATE);
                }
            }
        }
        return preferences;
    }

    public PrefsHolder() {}

}
