/*
 * Builds and inspects request URLs and signs request parameters. appendParams URL-encodes pairs
 * onto a query string, while getPureUrl and getUriQueryMap take a URL apart. For signing,
 * sortedQuery orders the parameters and sha256Hex hashes the result, which
 * getSignParamForPostRequest pairs with the name "sign". The append...Params methods write device
 * and app fields into the caller's map in place.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * URL 参数拼接、解析与签名
 */
public final class UrlHelpers {

    private UrlHelpers() {
    }

    /** UTF-8 URL encoding; null gives "" */
    public static String encode(String value) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+" rather than %20.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** 把参数按 key=value 追加到 url 的查询串 */
    public static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            // With no parameters the url is returned unchanged, even when it is null.
            return url;
        }
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        // An existing '?' decides the first separator: "a.com?x=1" with {y: 2} gives
        // "a.com?x=1&y=2".
        boolean hasQuery = sb.indexOf("?") >= 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Pairs with a null or empty key are dropped; a null value is encoded as an empty
            // string.
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /** 去掉查询串与锚点 */
    public static String getPureUrl(String url) {
        if (url == null) {
            return null;
        }
        int cut = url.length();
        int q = url.indexOf('?');
        int h = url.indexOf('#');
        if (q >= 0) {
            cut = q;
        }
        // The cut falls at whichever of '?' or '#' comes first, so both "p#a?b" and "p?a#b" give
        // "p".
        if (h >= 0 && h < cut) {
            cut = h;
        }
        return url.substring(0, cut);
    }

    public static Map<String, String> getUriQueryMap(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        Uri uri = Uri.parse(url);
        // getQueryParameter decodes and returns only the first value of a repeated name. A
        // non-hierarchical URI such as mailto: makes getQueryParameterNames throw.
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    /** 签名对 {名, 值}：值为按 key 排序的 key=value& 串的 SHA-256 十六进制 */
    public static String[] getSignParamForPostRequest(Map<String, String> params) {
        // The value is a 64-character lowercase hex digest produced by sign.
        return new String[]{"sign", sign(params)};
    }

    static String sign(Map<String, String> params) {
        return sha256Hex(sortedQuery(params));
    }

    /** 参数按键排序拼成的查询串（不编码） */
    public static String sortedQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys by String order, so "B" comes before "a", and a null key throws.
        // Values are not encoded, so {b: 2, a: 1} gives "a=1&b=2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    /** SHA-256 摘要的十六进制串，失败时为空串 */
    public static String sha256Hex(String text) {
        try {
            // A null text throws inside the try, so the result is an empty string.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 设备参数：机型、系统版本 */
    public static void appendDeviceParams(Context context, Map<String, String> params) {
        params.put("model", Device.getProductName());
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
    }

    /** 账号页通用参数：设备参数加应用包名与版本 */
    public static void appendAccountGeneralParams(Context context, Map<String, String> params) {
        // The device fields are written first, then the package name and
        // "versionName_versionCode"; keys already in the map are overwritten.
        appendDeviceParams(context, params);
        params.put("pkgName", context.getPackageName());
        params.put("appVersion", Helpers.formatPackageVersion(context));
    }
}
