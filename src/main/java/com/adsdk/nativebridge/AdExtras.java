/*
 * Holds string extras in a map created by the first putExtra, with native lookup, presence check,
 * JSON output and type methods.
 */
package com.adsdk.nativebridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class AdExtras {
    /**
     * Null until putExtra runs, so direct readers must handle null.
     */
    public HashMap<String, String> params = null;

    static {
        t8obGCBRSN.classes2Init0(132);
    }

    public void putExtra(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    public native String getParam(String str);

    public native boolean hasParam(String str);

    public native String toJson();

    public native String getType();
}
