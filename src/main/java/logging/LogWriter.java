package logging;

import android.util.Log;

/**
 * Writes a line to the ad SDK's log.
 */
public class LogWriter {
    private static final String TAG = "AdLog";

    public static void write(String message) {
        Log.w(TAG, message);
    }
}
