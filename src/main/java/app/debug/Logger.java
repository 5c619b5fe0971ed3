package app.debug;

import android.util.Log;

/**
 * Debug trace of the ad glue.
 */
public class Logger {
    private static final String TAG = "AdTrace";

    /** Logs the method that called it. */
    public static void trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            Log.d(TAG, stack[1].getClassName() + "." + stack[1].getMethodName());
        }
    }
}
