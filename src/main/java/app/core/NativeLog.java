package app.core;

import android.util.Log;

/**
 * Debug log of the SDK layer: each line goes to logcat under the given tag.
 */
public class NativeLog {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
