/*
 * Reads and writes string values in one private preferences file, opened through the application
 * context. getString falls back to the given default, and setAll replaces the whole content at
 * once.
 */
package com.vivo.unionsdk.refresh;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 服务端下发配置的本地缓存
 */
public class PreferenceStore {

    static final String PREFS = "union_server_config";

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** 用新配置整体替换缓存 */
    public void setAll(Map<String, String> values) {
        // clear takes effect before the puts within the same commit, whatever the call order. Keys
        // missing from values are removed, and a null map empties the store.
        SharedPreferences.Editor editor = prefs.edit().clear();
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        // The write is asynchronous, but reads in this process see the new values immediately.
        editor.apply();
    }
}
