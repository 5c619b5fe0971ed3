package com.vivo.mobilead.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import java.util.Collections;
import java.util.List;

/**
 * Location state sent with requests: whether location is switched off, which providers are on, and
 * the last status the SDK saw (5 and 6 are reported once, while pending is set).
 */
public class StatusUtil {
    public static volatile int status;
    public static volatile boolean pending;

    public static boolean isBlocked(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 28 && !manager.isLocationEnabled();
    }

    public static List<String> getEntries(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Collections.emptyList();
        }
        return manager.getProviders(true);
    }
}
