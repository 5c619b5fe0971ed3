/*
 * Reads device identifiers: the model name, the IMEI through TelephonyManager, and the identifier
 * set that MiitIds supplies. Every failure in the IMEI lookup becomes an empty string.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.open.MiitIds;

/**
 * 设备信息
 */
public final class Device {

    private Device() {
    }

    public static String getProductName() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** 自 Android 10 起应用读不到 IMEI，读不到时为空串 */
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            android.telephony.TelephonyManager tm =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives null here, and the next line turns that into an
            // empty string.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    public static IdInfo getDeviceAvalidIds(Context context) {
        return MiitIds.getDeviceAvalidIds(context);
    }
}
