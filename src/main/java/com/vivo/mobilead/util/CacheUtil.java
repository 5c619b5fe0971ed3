package com.vivo.mobilead.util;

import android.content.Context;

/**
 * Settings the SDK keeps on the device.
 */
public class CacheUtil {
    static final String PREFS = "vivo_ad_cache";
    static final String KEY_PLAY_MODE = "play_mode";

    /**
     * How native video ads play; 100 plays them as soon as they are shown.
     */
    public static int getPlayMode(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_PLAY_MODE, 0);
    }
}
