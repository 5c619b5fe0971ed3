package com.vivo.mobilead.antifraud.deviceid;

import android.os.Build;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import org.json.JSONObject;

/**
 * The device description sent to the anti-fraud server, and the id kept locally.
 */
public final class IdProvider {
    private static final IdProvider INSTANCE = new IdProvider();

    public static IdProvider getInstance() {
        return INSTANCE;
    }

    /** Device info as JSON; bit 0 of flags marks a debug build, bit 1 asks the server to repeat a known id. */
    public String getIdentity(int flags) {
        try {
            JSONObject json = new JSONObject();
            json.put("model", Build.MODEL);
            json.put("os", Build.VERSION.RELEASE);
            json.put("pkg", AppContextHolder.context == null ? "" : AppContextHolder.context.getPackageName());
            json.put("localId", getCachedId());
            json.put("flags", flags);
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The id kept in the local id file, "" when none. */
    public String getCachedId() {
        return DeviceIdManager2.getInstance().getFileId();
    }
}
