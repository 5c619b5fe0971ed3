package com.vivo.mobilead.antifraud;

import java.util.Set;

/**
 * Options of the anti-fraud module, set by its host.
 */
public final class VivoAntiFraud {
    public static VivoOption option;
    private static IDeviceIdCallback serverIdCallback;

    /** Receives the device id the anti-fraud server hands out, or an error code. */
    public interface IDeviceIdCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static IDeviceIdCallback getServerIdCallback() {
        return serverIdCallback;
    }

    public static void setServerIdCallback(IDeviceIdCallback callback) {
        serverIdCallback = callback;
    }

    public static class VivoOption {
        private String appId;
        private String appKey;
        private Set<String> blacklist;
        private boolean debugEnabled;
        private boolean pollingEnabled = true;
        private String channel;

        public boolean isDebugEnabled() {
            return debugEnabled;
        }

        /** Whether the server device id may be requested at all. */
        public boolean isPollingEnabled() {
            return pollingEnabled;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        /** Names of the id sources the host does not allow. */
        public Set<String> getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(Set<String> blacklist) {
            this.blacklist = blacklist;
        }
    }
}
