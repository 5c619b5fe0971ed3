package com.vivo.mobilead.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Settings the SDK keeps on the device.
 */
public class CacheUtil {
    static final String PREFS = "vivo_ad_cache";
    static final String KEY_PLAY_MODE = "play_mode";
    static final String KEY_RESTRICTED = "restricted";

    /**
     * How native video ads play; 100 plays them as soon as they are shown.
     */
    public static int getPlayMode(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_PLAY_MODE, 0);
    }

    /**
     * 0 when there is no network, 1 for Wi-Fi, 2 for mobile data, 3 for any other kind.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    /**
     * True while the SDK may not use the network (the user has not agreed yet).
     */
    public static boolean isRestricted(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_RESTRICTED, false);
    }

    /**
     * The stored network type sent with requests.
     */
    public static int read(Context context) {
        return getNetworkType(context);
    }

    /**
     * Called once no activity is left: the settings kept here live in preferences and stay.
     */
    public static void clear() {
    }
}
