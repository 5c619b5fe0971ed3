package com.vivo.mobilead.model;

/**
 * Addresses of the ad server. The host sets them before the first request.
 */
public class UrlConfig {
    public static String AD_REQUEST_URL = "";
    public static String AD_OBJECT_URL = "";
}
