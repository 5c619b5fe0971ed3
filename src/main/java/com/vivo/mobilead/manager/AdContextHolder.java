package com.vivo.mobilead.manager;

import android.content.Context;

import java.util.UUID;

/**
 * Holds the application context the SDK was started with, the session id and the media config value.
 */
public class AdContextHolder {
    private static final AdContextHolder INSTANCE = new AdContextHolder();
    private volatile Context context;
    private final String sessionId = UUID.randomUUID().toString();
    private volatile int configValue;

    public static AdContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getConfigValue() {
        return configValue;
    }
}
