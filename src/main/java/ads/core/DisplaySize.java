package ads.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels. Without a context the system's display metrics are used.
 */
public class DisplaySize {

    public static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int displayWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int displayHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** dp to pixels, rounded. */
    public static int cancelable(Context context, int dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }
}
