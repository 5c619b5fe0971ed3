/*
 * Thin wrappers over android.util.Log at debug, info and error levels; String.valueOf turns a null
 * tag or message into the text "null" first.
 */
package com.vivo.ic;

import android.util.Log;

/**
 * 下载库日志
 */
public final class VLog {

    private VLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
