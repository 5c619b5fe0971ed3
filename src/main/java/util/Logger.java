/*
 * Static helpers that send messages to the Android log under one fixed tag; config messages go out
 * at warning level through warn.
 */
package util;

import android.util.Log;

/**
 * Log output of the native ad views.
 */
public class Logger {
    private static final String TAG = "AdView";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void config(String msg) {
        warn(msg);
    }
}
