package console;

import android.util.Log;

/**
 * Warnings to the app developer about wrong use of the SDK's interfaces.
 */
public class ConsoleLog {
    private static final String TAG = "AdConsole";

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
