/*
 * Reads JSON fields without throwing: a null object or a missing key gives a default of "", 0,
 * false or null.
 */
package com.vivo.unionsdk.utils;

import org.json.JSONObject;

/**
 * 容错的 JSON 取值：缺字段或类型不符时返回默认值
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static String getString(JSONObject json, String key) {
        // isNull is checked first because optString would turn a JSON null into the text "null".
        return json == null || json.isNull(key) ? "" : json.optString(key, "");
    }

    public static int getInt(JSONObject json, String key) {
        // optInt also converts numeric strings and truncates fractions, so "7" and 7.9 both give
        // 7.
        return json == null ? 0 : json.optInt(key, 0);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key, false);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
