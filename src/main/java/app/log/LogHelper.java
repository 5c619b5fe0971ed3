package app.log;

import android.util.Log;

/**
 * Log output of the listener registry.
 */
public class LogHelper {
    private static final String TAG = "AdNotify";

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
