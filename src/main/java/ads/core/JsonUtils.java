/*
 * Converts org.json trees into plain Java Maps and Lists. toMap and toList call each other, so
 * nested objects and arrays come out as nested Map and List values.
 */
package ads.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON工具类，处理JSON解析和转换
 */
public class JsonUtils {

    public static boolean isEmptyJson(JSONObject json) {
        // Both null and {} count as empty.
        return json == null || json.length() <= 0;
    }

    // 把Json转Map
    public static Map<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            Map map = new HashMap();
            Iterator keys = json.keys();

            while (keys != null && keys.hasNext()) {
                String key = (String) keys.next();
                Object value = json.opt(key);
                // opt returns null only for a missing key. JSONObject.NULL is a non-null sentinel,
                // so explicit JSON nulls are kept as that sentinel rather than dropped.
                if (value != null) {
                    if (value instanceof JSONObject) {
                        value = toMap((JSONObject) value);
                    } else if (value instanceof JSONArray) {
                        value = toList((JSONArray) value);
                    }

                    map.put(key, value);
                }
            }

            return map;
        }
    }

    // 把JsonArray转List
    public static List<Object> toList(JSONArray array) {
        if (array == null) {
            return null;
        } else {
            ArrayList list = new ArrayList();
            int length = array.length();

            for (int i = 0; i < length; ++i) {
                Object value = array.opt(i);
                // Follows the same rule as toMap and keeps element order. For example, [1, null]
                // becomes a two-element list whose second value is JSONObject.NULL.
                if (value != null) {
                    if (value instanceof JSONObject) {
                        value = toMap((JSONObject) value);
                    } else if (value instanceof JSONArray) {
                        value = toList((JSONArray) value);
                    }

                    list.add(value);
                }
            }

            return list;
        }
    }
}
