package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

/**
 * Whether the device can reach the anti-fraud server now.
 */
public final class DeviceStatus {
    private DeviceStatus() {
    }

    public static boolean isAvailable() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
