package log;

import android.util.Log;

/**
 * Error output of the reward-video glue.
 */
public class Logger {
    private static final String TAG = "RewardVideo";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
