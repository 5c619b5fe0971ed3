package com.vivo.mobilead.antifraud.report;

import android.content.Context;

/**
 * The application context the anti-fraud module reads from, and the server device id once known.
 */
public final class AppContextHolder {
    public static Context context;
    public static String cachedId;

    private AppContextHolder() {
    }
}
