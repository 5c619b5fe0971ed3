package com.vivo.mobilead.antifraud;

import java.util.Set;

/**
 * Options of the anti-fraud module, set by its host.
 */
public final class VivoAntiFraud {
    public static VivoOption option;

    public static class VivoOption {
        private String appId;
        private String appKey;
        private Set<String> blacklist;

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
