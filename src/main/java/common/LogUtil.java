package common;

import android.util.Log;

/**
 * SDK log with String.format arguments.
 */
public class LogUtil {
    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
