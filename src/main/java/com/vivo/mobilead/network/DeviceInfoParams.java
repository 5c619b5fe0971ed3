/*
 * Builds URL query strings and device parameter maps for network requests. fillParams,
 * appendQueryParams and parseParams call one another: a value that holds several parts is split,
 * and its remainder is parsed into pairs and appended in turn. putDeviceInfo gathers build,
 * device, config and SDK values into a caller's map, mostly URL-encoded through urlEncode, and
 * asks checkPermissionStatus for a status code. filterParams and getKeys let callers keep only
 * chosen keys.
 */
package com.vivo.mobilead.network;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.ConfigManager;
import com.vivo.mobilead.util.DeviceProperties;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.StatusUtil;
import com.vivo.mobilead.util.TimeUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import decoder.StringCipher;
import decoder.StringDecoder;

public class DeviceInfoParams {
    /**
     * Shared array that getKeys hands out as is; it has no elements, so filterParams given it
     * returns an empty map.
     */
    private static String[] keys = {
    };

    /**
     * Appends every entry whose key is non-null through appendQueryParams, then returns the result
     * unchanged if it contains a decoded marker; otherwise one decoded pattern is replaced once. A
     * null url or map returns the url untouched.
     */
    public static String fillParams(String str, Map<String, String> map) {
        if (!(str == null || map == null)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null) {
                    str = appendQueryParams(str, key, value);
                }
            }
            // This check and the replaceFirst also run inside nested calls made by
            // appendQueryParams.
            if (str.contains(StringCipher.decode(new byte[]{}, 240))) {
                return str;
            }
            // replaceFirst treats its first argument as a regular expression, so only the first
            // match is rewritten.
            return str.replaceFirst(StringCipher.decode(new byte[]{}, 173), StringCipher.decode(new byte[]{}, 104));
        }
        return str;
    }

    /**
     * Joins the url, a decoded separator, the encoded key, a second decoded separator and the
     * value. If encoding throws, the stack trace is printed and the raw key or value is used; a
     * null value is concatenated as the text null.
     */
    private static String appendQueryParam(String str, String key, String value) {
        if (key == null) {
            return str;
        }
        try {
            key = URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, 6));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value != null) {
            try {
                value = URLEncoder.encode(value, StringCipher.decode(new byte[]{}, 88));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return str + StringCipher.decode(new byte[]{}, 172) + key + StringDecoder.decode(new byte[]{}, 235) + value;
    }

    /**
     * Collects capture groups 1 and 2 of each match of a decoded pattern as key and value; a
     * repeated key keeps its last match, and null or blank input gives an empty map.
     */
    private static Map<String, String> parseParams(String str) {
        Map<String, String> hashMap = new HashMap<>();
        if (str != null && str.trim().length() > 0) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, 138)).matcher(str);
            while (matcher.find()) {
                hashMap.put(matcher.group(1), matcher.group(2));
            }
        }
        return hashMap;
    }

    /**
     * An empty key returns the url unchanged. A blank or null value, or one the decoded pattern
     * does not split into two or more parts, is appended whole.
     */
    public static String appendQueryParams(String str, String key, String value) {
        String[] parts = null;
        if (TextUtils.isEmpty(key)) {
            return str;
        }
        if (value != null && value.trim().length() > 0) {
            parts = value.split(StringDecoder.decode(new byte[]{}, 4));
        }
        if (parts == null || parts.length <= 1) {
            return appendQueryParam(str, key, value);
        }
        // The value carries further parameters after its first part; add those as well
        return fillParams(appendQueryParam(str, key, parts[0]), parseParams(value.substring(parts[0].length() + 1)));
    }

    /** Appends each entry of the map to the url as a query parameter. */
    public static String appendParams(String str, Map<String, String> map) {
        return fillParams(str, map);
    }

    /** Fills the map with the device's parameters. */
    public static void fillParams(Map<String, String> map) {
        putDeviceInfo(map);
    }

    /**
     * All puts share one try, so an exception stops the remaining puts while entries already added
     * stay in the map; a null map does nothing.
     */
    public static void putDeviceInfo(Map<String, String> map) {
        if (map != null) {
            try {
                map.put(StringCipher.decode(new byte[]{}, 146), urlEncode(Build.VERSION.RELEASE));
                map.put(StringCipher.decode(new byte[]{}, 246), urlEncode(String.valueOf(Build.VERSION.SDK_INT)));
                map.put(StringCipher.decode(new byte[]{}, 195), urlEncode(String.valueOf(Build.MANUFACTURER)));
                map.put(StringCipher.decode(new byte[]{}, 145), urlEncode(String.valueOf(System.currentTimeMillis())));
                // The product name is stored without urlEncode.
                map.put(StringCipher.decode(new byte[]{}, 233), SystemUtils.getProductName());
                Context context = AdContextHolder.getInstance().getContext();
                // Entries that need the application context are skipped entirely when the holder
                // has none.
                if (context != null) {
                    map.put(StringDecoder.decode(new byte[]{}, 222), urlEncode(String.valueOf(DeviceProperties.get(context).getCount())));
                    map.put(StringDecoder.decode(new byte[]{}, 19), urlEncode(String.valueOf(DeviceProperties.get(context).getSize())));
                    map.put(StringCipher.decode(new byte[]{}, 190), urlEncode(DeviceProperties.get(context).getName()));
                    map.put(StringDecoder.decode(new byte[]{}, 60), String.valueOf(DeviceProperties.get(context).getState()));
                    map.put(StringDecoder.decode(new byte[]{}, 221), String.valueOf(DeviceProperties.get(context).getVersion()));
                    map.put(StringCipher.decode(new byte[]{}, 56), urlEncode(String.valueOf(CacheUtil.read(AdContextHolder.getInstance().getContext()))));
                    map.put(StringCipher.decode(new byte[]{}, 133), urlEncode(DeviceProperties.get(context).getDescription()));
                    map.put(StringCipher.decode(new byte[]{}, 248), ConfigManager.getInstance().getDeviceParam());
                    // Optional values are added only when non-empty, so the key is absent rather
                    // than blank.
                    String value = DeviceProperties.get(context).getOptionalName();
                    if (!TextUtils.isEmpty(value)) {
                        map.put(StringCipher.decode(new byte[]{}, 148), urlEncode(value));
                    }
                    value = ConfigManager.getInstance().getOptionalId();
                    if (!TextUtils.isEmpty(value)) {
                        map.put(StringDecoder.decode(new byte[]{}, 175), urlEncode(value));
                    }
                    map.put(StringDecoder.decode(new byte[]{}, 249), DeviceProperties.get(context).getIdentifier());
                    map.put(StringDecoder.decode(new byte[]{}, 198), String.valueOf(DeviceProperties.get(context).getType()));
                    map.put(StringDecoder.decode(new byte[]{}, 138), String.valueOf(DeviceProperties.get(context).getMode()));
                    map.put(StringDecoder.decode(new byte[]{}, 208), DeviceProperties.get(context).getCode());
                    map.put(StringDecoder.decode(new byte[]{}, 121), String.valueOf(checkPermissionStatus(context)));
                }
                // Fixed values that are the same on every call.
                map.put(StringCipher.decode(new byte[]{}, 100), String.valueOf(6244));
                map.put(StringDecoder.decode(new byte[]{}, 120), StringCipher.decode(new byte[]{}, 72));
                map.put(StringDecoder.decode(new byte[]{}, 132), String.valueOf(3));
                map.put(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 55));
                map.put(StringCipher.decode(new byte[]{}, 133), urlEncode(String.valueOf(AdContextHolder.getInstance().getConfigValue())));
                // Without a context the cached id is treated as empty, which forces the default-id
                // branch below.
                String storedId = context != null ? ConfigManager.getInstance().getCachedId() : "";
                // An empty id or one equal to a decoded sentinel is replaced by the SDK's default
                // id.
                if (TextUtils.isEmpty(storedId) || StringCipher.decode(new byte[]{}, 200).equals(storedId)) {
                    int checkPermission;
                    storedId = SdkManager.getInstance().getDefaultId();
                    if (context != null) {
                        // checkSelfPermission is only available from API 23; older releases check
                        // against this process's pid and uid instead.
                        if (Build.VERSION.SDK_INT >= 23) {
                            checkPermission = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 64));
                        } else {
                            checkPermission = context.checkPermission(StringDecoder.decode(new byte[]{}, 136), Process.myPid(), Process.myUid());
                        }
                        // A result of 0 (granted) is reported as 1 and any denial as 0; this entry
                        // is written only when the default id was used and a context exists.
                        map.put(StringCipher.decode(new byte[]{}, 243), String.valueOf(checkPermission == 0 ? 1 : 0));
                    }
                }
                map.put(StringDecoder.decode(new byte[]{}, 112), urlEncode(storedId));
                map.put(StringCipher.decode(new byte[]{}, 107), urlEncode(ConfigManager.getInstance().getConfigString()));
                // A recorded time of 0 means none was recorded, so the entry is left out.
                if (TimeUtil.getRecordedTime() != 0L) {
                    map.put(StringDecoder.decode(new byte[]{}, 69), String.valueOf(TimeUtil.getRecordedTime()));
                }
                String extra = ConfigManager.getInstance().getRawExtra();
                if (!TextUtils.isEmpty(extra)) {
                    map.put(StringCipher.decode(new byte[]{}, 29), extra);
                }
                extra = ConfigManager.getInstance().getEncodedExtra();
                if (!TextUtils.isEmpty(extra)) {
                    map.put(StringCipher.decode(new byte[]{}, 216), urlEncode(extra));
                    // The flags entry depends on both the encoded extra being present and a
                    // context being available.
                    if (context != null) {
                        map.put(StringDecoder.decode(new byte[]{}, 246), String.valueOf(DeviceProperties.get(context).getFlags()));
                    }
                }
                map.put(StringCipher.decode(new byte[]{}, 73), ConfigManager.getInstance().getLabel());
                map.put(StringCipher.decode(new byte[]{}, 58), ConfigManager.getInstance().getTag());
                map.put(StringDecoder.decode(new byte[]{}, 130), ConfigManager.getInstance().getMark());
                map.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(ConfigManager.getInstance().getLevel()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the input as given when encoding throws for any reason.
     */
    private static String urlEncode(String obj) {
        try {
            return URLEncoder.encode(obj, StringCipher.decode(new byte[]{}, 123));
        } catch (Exception e) {
            return obj;
        }
    }

    /**
     * Builds a new map holding only those listed keys that the source map contains, values
     * included even when null. A null or empty map or key array gives an empty map.
     */
    public static Map<String, String> filterParams(Map<String, String> map, String[] strArr) {
        Map<String, String> hashMap = new HashMap<>();
        if (!(map == null || map.isEmpty() || strArr == null || strArr.length <= 0)) {
            for (String str : strArr) {
                if (map.containsKey(str)) {
                    hashMap.put(str, map.get(str));
                }
            }
        }
        return hashMap;
    }

    public static String[] getKeys() {
        return keys;
    }

    /**
     * Returns the first matching status in a fixed order: 0 when restricted and not permitted, 1
     * when from API 23 both decoded permissions are denied, 2 when blocked, 3 when no entries
     * exist, then 4, a pending 5 or 6, or else 7. Each branch logs a decoded tag and message.
     */
    private static int checkPermissionStatus(Context context) {
        if (ConfigManager.getInstance().isRestricted() && !ConfigManager.getInstance().isPermitted()) {
            LogUtil.log(StringCipher.decode(new byte[]{}, 163), StringCipher.decode(new byte[]{}, 80));
            return 0;
        } else if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 6)) != 0 && context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 33)) != 0) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, 87), StringCipher.decode(new byte[]{}, 149));
            return 1;
        } else if (StatusUtil.isBlocked(context)) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 8));
            return 2;
        } else if (StatusUtil.getEntries(context).isEmpty()) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 53));
            return 3;
        } else {
            // Reads the shared status field of StatusUtil rather than a value derived from the
            // context.
            int status = StatusUtil.status;
            if (4 == status) {
                LogUtil.log(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 66));
                // Example: status 5 with pending set returns 5 and clears pending; a second call
                // with status still 5 falls through to 7.
                return 4;
            } else if ((status == 5 || status == 6) && StatusUtil.pending) {
                // The status is reported once, then the flag is cleared
                StatusUtil.pending = false;
                LogUtil.log(StringDecoder.decode(new byte[]{}, 48), StatusUtil.status == 5 ? StringDecoder.decode(new byte[]{}, 36) : StringCipher.decode(new byte[]{}, 182));
                return StatusUtil.status;
            } else {
                // Also reached for statuses other than 4, 5 and 6, and for 5 or 6 once pending is
                // false.
                LogUtil.log(StringCipher.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 29));
                return 7;
            }
        }
    }
}
