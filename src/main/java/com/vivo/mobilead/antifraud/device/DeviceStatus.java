package com.vivo.mobilead.antifraud.device;

import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.util.CacheUtil;

/**
 * Whether the device can reach the anti-fraud server now.
 */
public final class DeviceStatus {
    private DeviceStatus() {
    }

    public static boolean isAvailable() {
        return CacheUtil.isNetworkConnected(AppContextHolder.context);
    }
}
