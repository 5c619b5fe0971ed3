package com.vivo.mobilead.util;

import android.os.Build;

import org.json.JSONObject;

/**
 * Extra device facts sent with ad requests, as a JSON string.
 */
public class DeviceInfoUtil {

    public static String getOtherInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
        } catch (Exception e) {
            return "";
        }
        return json.toString();
    }
}
