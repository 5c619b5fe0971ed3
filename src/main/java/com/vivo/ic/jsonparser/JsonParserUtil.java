/*
 * Each reader first returns its default when the object or key is null, then leaves missing or
 * mistyped values to the opt* call's fallback.
 */
package com.vivo.ic.jsonparser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads values from a JSONObject without throwing: a missing key or a null object gives the default.
 */
public class JsonParserUtil {
    public static String getString(String key, JSONObject object) {
        // isNull is true for an absent key and for a JSON null, so both give "".
        if (object == null || key == null || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    public static int getInt(String key, JSONObject object) {
        return getInt(key, object, 0);
    }

    public static int getInt(String key, JSONObject object, int defaultValue) {
        if (object == null || key == null) {
            return defaultValue;
        }
        return object.optInt(key, defaultValue);
    }

    public static long getLong(String key, JSONObject object) {
        if (object == null || key == null) {
            return 0L;
        }
        return object.optLong(key, 0L);
    }

    public static float getFloat(String key, JSONObject object) {
        if (object == null || key == null) {
            return 0f;
        }
        // The value is read as a double and narrowed to float, so large or very precise values
        // lose precision.
        return (float) object.optDouble(key, 0d);
    }

    public static JSONObject getObject(String key, JSONObject object) {
        if (object == null || key == null) {
            return null;
        }
        // Also null when the value exists but is not a JSON object.
        return object.optJSONObject(key);
    }

    public static JSONArray getJSONArray(String key, JSONObject object) {
        if (object == null || key == null) {
            return null;
        }
        return object.optJSONArray(key);
    }
}
