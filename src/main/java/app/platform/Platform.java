package app.platform;

import android.os.Build;

/**
 * Facts about the platform the app runs on.
 */
public class Platform {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
