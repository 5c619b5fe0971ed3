package com.vivo.mobilead.antifraud.net;

/**
 * Where and as whom the anti-fraud client sends its requests.
 */
public final class HttpConfigs {
    /** Address of the anti-fraud server (the real one is not in the project); settable. */
    public static String serverUrl = "";

    final String appId;
    final String appKey;
    final String channel;

    private HttpConfigs(String appId, String appKey, String channel) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
    }

    public static HttpConfigs create(String appId, String appKey, String channel) {
        return new HttpConfigs(appId, appKey, channel);
    }
}
