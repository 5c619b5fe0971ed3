package com.vivo.mobilead.manager;

import android.content.Context;
import android.provider.Settings;

/**
 * The SDK's device id when no id was stored: the system's Android id.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public String getDefaultId() {
        Context context = AdContextHolder.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
