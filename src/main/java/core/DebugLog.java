package core;

import android.util.Log;

/**
 * Debug output of the reward-video glue.
 */
public class DebugLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
