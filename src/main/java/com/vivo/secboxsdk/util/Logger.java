/*
 * Thin wrapper over android.util.Log that puts one fixed prefix before every tag and returns Log's
 * result. error logs with a throwable, logError without one.
 */
package com.vivo.secboxsdk.util;

import android.util.Log;

import decoder.StringDecoderA;

public final class Logger {
    private static String withPrefix(String tag) {
        return StringDecoderA.decode(new byte[]{}, 80).concat(String.valueOf(tag));
    }

    public static int info(String tag, String message) {
        return Log.i(withPrefix(tag), message);
    }

    public static int error(String tag, String message, Throwable throwable) {
        return Log.e(withPrefix(tag), message, throwable);
    }

    public static int logError(String tag, String message) {
        return Log.e(withPrefix(tag), message);
    }
}
