package com.vivo.mobilead.util;

/**
 * The ad SDK's run-time settings.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** Whether media may be cached on external storage; off until a setting turns it on. */
    private volatile boolean externalCacheEnabled;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isExternalCacheEnabled() {
        return externalCacheEnabled;
    }

    /** The app key the host registered with; sent with every request. */
    private volatile String appKey = "";
    /** Request extras the host hands in; empty until set. */
    private volatile String rawExtra = "";
    private volatile String encodedExtra = "";
    /** Whether the SDK may only collect what the user allowed, and whether the user allowed it. */
    private volatile boolean restricted;
    private volatile boolean permitted;
    private volatile boolean recordEnabled;

    public String getAppKey() {
        return appKey;
    }

    public boolean isRecordEnabled() {
        return recordEnabled;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isPermitted() {
        return permitted;
    }

    public String getRawExtra() {
        return rawExtra;
    }

    public String getEncodedExtra() {
        return encodedExtra;
    }

    /** The device id stored by the id lookup; empty when none was stored. */
    public String getCachedId() {
        return "";
    }

    public String getOptionalId() {
        return "";
    }

    public String getDeviceParam() {
        return "";
    }

    public String getConfigString() {
        return "";
    }

    public String getLabel() {
        return "";
    }

    public String getTag() {
        return "";
    }

    public String getMark() {
        return "";
    }

    public int getLevel() {
        return 0;
    }
}
