/*
 * Holds the server endpoint addresses as public static fields, all derived from one root address
 * by setHost. The static initializer calls setHost with a local default, so no field is null once
 * the class is loaded.
 */
package com.vivo.unionsdk;

import com.vivo.unionsdk.utils.UrlHelpers;

/**
 * 服务端地址（真实地址不在工程中）。字段可改写，setHost 把全部地址移到另一个根地址下
 */
public final class RequestUrls {

    /** 服务端根地址（真实地址不在工程中，默认指向本机） */
    public static String HOST;

    public static String COOKIE_URL;
    public static String PLUGIN_INFO_URL;
    public static String PLUGIN_DATA_URL;
    public static String PLUGIN_STATUS_URL;
    public static String REFRESH_URL;
    public static String MISS_ORDER_QUERY_URL;
    public static String MISS_ORDER_UPLOAD_URL;
    public static String statUrl;
    public static String CHANNEL_URL;

    static {
        setHost("http://127.0.0.1");
    }

    private RequestUrls() {
    }

    /** 把全部地址改到新的根地址下 */
    public static void setHost(String host) {
        // Rewrites every endpoint at once: after setHost(h), COOKIE_URL is h + "/cookie". A root
        // that ends in a slash therefore gives a double slash in each path.
        HOST = host;
        COOKIE_URL = host + "/cookie";
        PLUGIN_INFO_URL = host + "/plugin/info";
        PLUGIN_DATA_URL = host + "/plugin/data";
        PLUGIN_STATUS_URL = host + "/plugin/status";
        REFRESH_URL = host + "/config/refresh";
        MISS_ORDER_QUERY_URL = host + "/order/miss/query";
        MISS_ORDER_UPLOAD_URL = host + "/order/miss/upload";
        statUrl = host + "/stat";
        CHANNEL_URL = host + "/channel";
    }

    public static String encode(String value) {
        return UrlHelpers.encode(value);
    }

    /** 提示文案：以键为文案 */
    public static String getMessage(String key) {
        // A null key gives an empty string.
        return key == null ? "" : key;
    }

    /** 提示文案（地址类）：以键为文案 */
    public static String getUrl(String key) {
        return getMessage(key);
    }
}
