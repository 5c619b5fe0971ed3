package logging;

import android.util.Log;

/**
 * Debug lines of the ad SDK's schedule helpers.
 */
public class DebugLog {
    private static final String TAG = "AdDebug";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
