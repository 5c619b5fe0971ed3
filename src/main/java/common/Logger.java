package common;

import android.util.Log;

/**
 * Log of an ad's set-up problems, such as a missing constructor argument.
 */
public class Logger {
    private static final String TAG = "AdConfig";

    public static void config(String message) {
        Log.w(TAG, message);
    }
}
