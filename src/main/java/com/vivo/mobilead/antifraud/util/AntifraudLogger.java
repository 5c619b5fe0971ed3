/*
 * Gates Android logcat output behind a static enabled flag and a minimum priority, and formats
 * each message with String.format after the current thread id. String[] arguments are joined
 * before formatting. Each public log method checks both the flag and the level against the
 * android.util.Log priority constants. With the defaults (disabled, WARN), only logErrorAlways can
 * write anything.
 */
package com.vivo.mobilead.antifraud.util;

import android.util.Log;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class AntifraudLogger {
    /**
     * The tag is a StringDecoderA result passed through StringCodec.decode, so it relies on that
     * hex-and-invert decoding.
     */
    public static String TAG = StringCodec.decode(StringDecoderA.decode(new byte[]{}, 189));
    private static boolean enabled;
    /**
     * A call logs only when its Log constant is at or above this value, so the default WARN drops
     * debug, info and verbose.
     */
    private static int level = Log.WARN;

    // Prefixes the formatted message with the current thread id.
    private static String formatMessage(String format, Object... args) {
        // Replaces String[] entries inside the args array itself, so %s prints their joined
        // contents instead of the array's default toString.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String[]) {
                args[i] = joinStrings((String[]) args[i]);
            }
        }
        String message = String.format(format, args);
        return new StringBuilder(StringDecoderB.decode(new byte[]{34}, 121)).append(Thread.currentThread().getId())
                .append(StringDecoderA.decode(new byte[]{}, 223)).append(message).toString();
    }

    private static String joinStrings(String[] values) {
        // Without this early return, the later values[length] would index -1 on an empty array and
        // throw.
        if (values.length == 0) {
            return StringDecoderB.decode(new byte[]{6, 91}, 93);
        }
        StringBuilder sb = new StringBuilder(StringDecoderA.decode(new byte[]{}, 164));
        // For {a, b, c} the loop appends a and b, each followed by the separator; then c and the
        // closing suffix are added after the loop.
        int length = values.length - 1;
        for (int i = 0; i < length; i++) {
            sb.append(values[i]);
            sb.append(StringDecoderB.decode(new byte[]{}, 81));
        }
        sb.append(values[length]);
        sb.append(StringDecoderA.decode(new byte[]{}, 66));
        return sb.toString();
    }

    private static void setLevel(int i) {
        level = i;
    }

    private static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void debug(String tag, String format, Object... args) {
        if (enabled && level <= Log.DEBUG) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    public static void error(String tag, String format, Object... args) {
        if (enabled && level <= Log.ERROR) {
            Log.e(tag, formatMessage(format, args));
        }
    }

    /**
     * Unlike error, this ignores the enabled flag, so it logs whenever level is ERROR or lower.
     */
    private static void logErrorAlways(String tag, String format, Object... args) {
        if (level <= Log.ERROR) {
            Log.e(tag, formatMessage(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        if (enabled && level <= Log.INFO) {
            Log.i(tag, formatMessage(format, args));
        }
    }

    private static void verbose(String tag, String format, Object... args) {
        if (enabled && level <= Log.VERBOSE) {
            Log.v(tag, formatMessage(format, args));
        }
    }

    public static void warn(String tag, String format, Object... args) {
        if (enabled && level <= Log.WARN) {
            Log.w(tag, formatMessage(format, args));
        }
    }

    /**
     * Depends only on the enabled flag; level is not consulted.
     */
    public static void logException(Throwable th) {
        if (enabled) {
            th.printStackTrace();
        }
    }
}
