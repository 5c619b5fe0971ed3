package com.vivo.mobilead.provider;

import android.content.Context;

/**
 * Reads the OAID, VAID and the ad-tracking limit state from the system id provider, through
 * StatsManager; null when the provider is not there or has no value.
 */
public class IdReader {

    public static String getOaid(Context context) {
        StatsManager manager = StatsManager.getIfEnabled(context);
        return manager == null ? null : manager.fetchDeviceId();
    }

    public static String getVaid(Context context) {
        StatsManager manager = StatsManager.getIfEnabled(context);
        return manager == null ? null : manager.fetchAdvertId();
    }

    public static String getLimitState(Context context) {
        StatsManager manager = StatsManager.getIfEnabled(context);
        return manager == null ? null : manager.fetchSessionId();
    }
}
