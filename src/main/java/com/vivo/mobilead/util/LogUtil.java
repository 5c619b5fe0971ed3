/*
 * Every public method passes its parts to print with a fixed priority: d, debug and log use DEBUG,
 * info uses INFO, and the rest use ERROR.
 */
package com.vivo.mobilead.util;

import android.util.Log;

/**
 * The ad SDK's log. Each call gives a tag and then message parts; a Throwable among them
 * is logged with its stack.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "VivoAd";

    public static void d(String tag, Object... parts) {
        print(Log.DEBUG, tag, parts);
    }

    public static void debug(String tag, Object... parts) {
        print(Log.DEBUG, tag, parts);
    }

    public static void log(String tag, Object... parts) {
        print(Log.DEBUG, tag, parts);
    }

    public static void info(String tag, Object... parts) {
        print(Log.INFO, tag, parts);
    }

    public static void e(String tag, Object... parts) {
        print(Log.ERROR, tag, parts);
    }

    public static void error(String tag, Object... parts) {
        print(Log.ERROR, tag, parts);
    }

    public static void logError(String tag, Object... parts) {
        print(Log.ERROR, tag, parts);
    }

    public static void logException(String tag, Object... parts) {
        print(Log.ERROR, tag, parts);
    }

    /**
     * With the error as the only part, the message is just a newline followed by its stack.
     */
    public static void logException(Throwable error) {
        print(Log.ERROR, DEFAULT_TAG, error);
    }

    /**
     * Joins the non-null, non-Throwable parts with single spaces and appends the stack of a
     * Throwable after a newline; for example d("T", "a", null, 5, ex) logs "a 5" followed by the
     * stack of ex.
     */
    private static void print(int priority, String tag, Object... parts) {
        StringBuilder message = new StringBuilder();
        Throwable error = null;
        if (parts != null) {
            for (Object part : parts) {
                if (part instanceof Throwable) {
                    // A later Throwable replaces an earlier one, so only the stack of the last one
                    // is logged.
                    error = (Throwable) part;
                } else if (part != null) {
                    if (message.length() > 0) {
                        message.append(' ');
                    }
                    message.append(part);
                }
            }
        }
        if (error != null) {
            message.append('\n').append(Log.getStackTraceString(error));
        }
        String name = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        Log.println(priority, name, message.toString());
    }
}
