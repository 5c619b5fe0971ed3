/*
 * Immutable triple of app ID, package name and version name, set at construction; null values are
 * accepted as given.
 */
package com.vivo.unionsdk.pay;

/**
 * 网页支付所带的应用配置
 */
public class PayConfig {
    private final String appId;
    private final String packageName;
    private final String versionName;

    public PayConfig(String appId, String packageName, String versionName) {
        this.appId = appId;
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }
}
