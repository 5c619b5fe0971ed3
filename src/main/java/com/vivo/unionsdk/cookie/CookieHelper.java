/*
 * Reads and writes WebView cookies through the shared android.webkit.CookieManager. It pushes
 * device, build and app parameters into cookies for a URL, and it reads name/value pairs back into
 * PayConfig and PluginInfo objects. setCookieParams first calls refreshCookies, which parses two
 * existing cookie values and rewrites the map built by buildCookieMap; if that fails, it builds a
 * fresh map instead. It then adds system and package fields and writes them to a fixed decoded
 * URL. parseCookie is the shared reader behind parseCookieInfo and parseCookieData, and
 * writeCookies is the shared writer; the class keeps no state of its own.
 */
package com.vivo.unionsdk.cookie;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.pay.PayConfig;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.refresh.OaidInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class CookieHelper {
    /**
     * Returns false without writing when the context is null, the URL fails UrlChecker, or the URL
     * has no cookies. Otherwise it writes and returns true, even when neither cookie value was
     * found, in which case both stay empty strings.
     */
    public static boolean refreshCookies(Context context, String url) {
        if (context == null || !UrlChecker.isAllowedUrl(url)) {
            return false;
        }

        CookieManager manager = CookieManager.getInstance();
        String cookies = manager.getCookie(url);

        if (TextUtils.isEmpty(cookies)) {
            return false;
        }

        // Each entry is split on a decoded separator, and entries that do not split into exactly
        // two parts are skipped, for example one with no separator or one whose value also
        // contains it.
        String[] complexConn = cookies.split(StringDecoderA.decode(new byte[]{}, 126));
        String comp = "";
        String deviceId = "";
        for (String cooki : complexConn) {
            if (!TextUtils.isEmpty(cooki)) {
                String[] splitCookie = cooki.split(StringDecoderB.decode(new byte[]{}, 64));
                if (splitCookie.length == 2) {
                    // If the same name appears twice, the later entry wins, because the loop
                    // simply overwrites the variable.
                    if (TextUtils.equals(splitCookie[0].trim(), StringDecoderA.decode(new byte[]{}, 116))) {
                        comp = splitCookie[1];
                    } else if (TextUtils.equals(splitCookie[0].trim(), StringDecoderA.decode(new byte[]{}, 251))) {
                        deviceId = splitCookie[1];
                    }
                }
            }
        }

        // A URL containing the decoded marker is replaced by a decoded fixed URL, so the cookies
        // are written there rather than to the URL they were read from.
        if (url.contains(StringDecoderA.decode(new byte[]{}, 249))) {
            url = StringDecoderA.decode(new byte[]{}, 133);
        }

        writeCookies(url, buildCookieMap(context, comp, deviceId));
        return true;
    }

    public static void setCookieParams(Context context, String url) {
        if (context == null || !UrlChecker.isAllowedUrl(url)) {
            return;
        }

        // Only the fallback path replaces this map. After a successful refresh it stays empty, and
        // only the fields added below are written, since refreshCookies has already written its
        // own map.
        HashMap<String, String> params = new HashMap<>();
        boolean refrashed = refreshCookies(context, url);
        if (!refrashed) {
            params = buildCookieMap(context, null, null);
        }

        params.put(StringDecoderA.decode(new byte[]{}, 186), String.valueOf(Build.VERSION.SDK_INT));
        params.put(StringDecoderB.decode(new byte[]{}, 74), Build.VERSION.RELEASE);
        params.put(StringDecoderB.decode(new byte[]{}, 97), context.getPackageName());
        // A query value is copied only when the URL contains the decoded marker and its parsed
        // query map holds the checked key. The value is read under a separately decoded key and is
        // null if that key is absent.
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoderA.decode(new byte[]{}, 16))) {
            Map<String, String> paramUrl = UrlHelpers.getUriQueryMap(url);
            if (paramUrl != null && paramUrl.containsKey(StringDecoderA.decode(new byte[]{}, 29))) {
                String codeVersion = paramUrl.get(StringDecoderA.decode(new byte[]{}, 224));
                params.put(StringDecoderA.decode(new byte[]{}, 21), codeVersion);
            }
        }

        params.put(StringDecoderB.decode(new byte[]{}, 154), String.valueOf(0));
        params.put(StringDecoderB.decode(new byte[]{}, 79), Helpers.formatPackageVersion(context));
        params.put(StringDecoderB.decode(new byte[]{}, 102), ChannelInfoManager.getInstance().getChannelParams());
        // One of two decoded constants is chosen by the result of Helpers.isVivoMobile().
        params.put(StringDecoderB.decode(new byte[]{}, 233), Helpers.isVivoMobile() ? StringDecoderA.decode(new byte[]{}, 20) : StringDecoderB.decode(new byte[]{}, 138));
        params.put(StringDecoderB.decode(new byte[]{}, 205), StringDecoderA.decode(new byte[]{}, 173));
        // All of these fields go to one decoded URL, not to the url argument.
        writeCookies(StringDecoderB.decode(new byte[]{}, 10), params);
    }

    /**
     * Missing cookies yield null fields, because parseCookie returns an empty map rather than
     * null.
     */
    public static PayConfig parseCookieInfo(String url) {
        Map<String, String> cookieMap = parseCookie(url);
        String appId = cookieMap.get(StringDecoderA.decode(new byte[]{}, 1));
        String key = cookieMap.get(StringDecoderB.decode(new byte[]{}, 83));
        String serialNumber = cookieMap.get(StringDecoderB.decode(new byte[]{}, 119));
        return new PayConfig(appId, key, serialNumber);
    }

    /**
     * Builds a PluginInfo from cookie values and logs four of them first. The plugin package is
     * set only when it differs from the package name, so equal values, including both being null,
     * leave it unset.
     */
    public static PluginInfo parseCookieData(String url) {
        Map<String, String> cookieMap = parseCookie(url);
        String pluginName = cookieMap.get(StringDecoderB.decode(new byte[]{}, 239));
        String extra = cookieMap.get(StringDecoderA.decode(new byte[]{}, 84));
        String packageName = cookieMap.get(StringDecoderB.decode(new byte[]{}, 23));
        String downloadUrl = cookieMap.get(StringDecoderB.decode(new byte[]{}, 196));
        String pluginPkg = cookieMap.get(StringDecoderB.decode(new byte[]{}, 122));
        String message = StringDecoderB.decode(new byte[]{}, 150) + packageName + StringDecoderB.decode(new byte[]{}, 25) + extra + StringDecoderB.decode(new byte[]{}, 228) + downloadUrl + StringDecoderB.decode(new byte[]{}, 28) + pluginName;
        LOG.d(StringDecoderA.decode(new byte[]{}, 15), message);
        PluginInfo pInfo = new PluginInfo();
        pInfo.setDownloadUrl(downloadUrl);
        pInfo.setPackageName(packageName);
        pInfo.setExtra(extra);
        pInfo.setPluginName(pluginName);
        if (!TextUtils.equals(pluginPkg, packageName)) {
            pInfo.setPluginPackage(pluginPkg);
        }

        return pInfo;
    }

    /**
     * Collects device identifiers, then adds the product name, both string arguments and the
     * elapsed-realtime timestamp, each passed through RequestUrls.encode.
     */
    private static HashMap<String, String> buildCookieMap(Context context, String deviceId, String accountIp) {
        HashMap<String, String> params = new HashMap<>();
        addDeviceIds(params, context);
        params.put(StringDecoderB.decode(new byte[]{}, 5), RequestUrls.encode(Device.getProductName()));
        params.put(StringDecoderB.decode(new byte[]{}, 167), RequestUrls.encode(accountIp));
        params.put(StringDecoderA.decode(new byte[]{}, 53), RequestUrls.encode(deviceId));
        params.put(StringDecoderB.decode(new byte[]{}, 134), RequestUrls.encode(String.valueOf(SystemClock.elapsedRealtime())));
        // This entry is computed last so that ParamSigner.buildQuery receives every other entry; a
        // field put after this line would not be part of its input.
        params.put(StringDecoderB.decode(new byte[]{}, 99), ParamSigner.buildQuery(context, params));
        return params;
    }

    /**
     * Returns a mutable map of trimmed names to untrimmed values, which is empty when the URL has
     * no cookies. Pairs that do not split into exactly two parts are dropped, and a later
     * duplicate name overwrites an earlier one.
     */
    private static Map<String, String> parseCookie(String url) {
        CookieManager manager = CookieManager.getInstance();
        String cookies = manager.getCookie(url);
        Map<String, String> cookiesMap = new HashMap<>();
        if (TextUtils.isEmpty(cookies)) {
            return cookiesMap;
        }

        String[] complexConn = cookies.split(StringDecoderA.decode(new byte[]{}, 56));
        String key = "";
        String value = "";
        for (String cooki : complexConn) {
            if (!TextUtils.isEmpty(cooki)) {
                String[] splitCookie = cooki.split(StringDecoderB.decode(new byte[]{}, 11));
                if (splitCookie.length == 2) {
                    key = splitCookie[0].trim();
                    value = splitCookie[1];
                    cookiesMap.put(key, value);
                }
            }
        }

        return cookiesMap;
    }

    /**
     * On API 28 and above, identifiers from Device.getDeviceAvalidIds are added, with empty
     * strings when none are available. An OaidInfo result adds its encoded OAID, while any other
     * IdInfo adds an empty value under another decoded key; both cases add the encoded VAID.
     */
    private static void addDeviceIds(HashMap<String, String> params, Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            IdInfo idInfo = Device.getDeviceAvalidIds(context);
            if (idInfo != null) {
                if (idInfo instanceof OaidInfo) {
                    OaidInfo oaidInfo = (OaidInfo) idInfo;
                    String oaid = RequestUrls.encode(oaidInfo.getOaid());
                    params.put(StringDecoderA.decode(new byte[]{}, 103), oaid);
                } else {
                    params.put(StringDecoderB.decode(new byte[]{}, 166), "");
                }

                String vaid = RequestUrls.encode(idInfo.getVaid());
                params.put(StringDecoderA.decode(new byte[]{}, 43), vaid);
            } else {
                params.put(StringDecoderA.decode(new byte[]{}, 57), "");
                params.put(StringDecoderB.decode(new byte[]{}, 14), "");
            }
        }

        // IMEI is added only below API 29, and only when the default shared preferences hold true
        // for the decoded flag. A null context leaves the flag false.
        boolean needReportImei = false;
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            needReportImei = pref.getBoolean(StringDecoderB.decode(new byte[]{}, 181), false);
        }

        if (Build.VERSION.SDK_INT < 29 && needReportImei) {
            String imei = RequestUrls.encode(Device.getImei(context));
            params.put(StringDecoderA.decode(new byte[]{}, 133), imei);
        }
    }

    /**
     * Nothing is written for a null URL, a null map or an empty map. Each entry becomes one
     * setCookie call built from name, decoded separator, value and decoded suffix, so a null value
     * is written as the text null by string concatenation.
     */
    private static void writeCookies(String url, Map<String, String> params) {
        if (url == null || params == null || params.size() <= 0) {
            return;
        }

        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            manager.setCookie(url, key + StringDecoderB.decode(new byte[]{}, 209) + value + StringDecoderB.decode(new byte[]{}, 247));
        }
    }

    /**
     * Removes every cookie with no completion callback, then flushes the store to persistent
     * storage; removeAllCookies and flush both need API 21.
     */
    @TargetApi(21)
    public static void clearAllCookies() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }

    /**
     * Returns the raw cookie string for the URL, or null when CookieManager holds none.
     */
    public static String getCookie(String url) {
        CookieManager manager = CookieManager.getInstance();
        return manager.getCookie(url);
    }
}
