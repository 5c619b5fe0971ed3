/*
 * Writes through android.util.Log at debug or warning level, and String.valueOf turns a null
 * message into the text null.
 */
package com.vivo.mobilead.util;

import android.util.Log;

/**
 * The open SDK's log.
 */
public class VOpenLog {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
