package com.vivo.mobilead.config.sdk;

/**
 * The ad SDK's own version, sent with its reports.
 */
public class SdkInfo {
    public static final int VERSION = 1;
}
