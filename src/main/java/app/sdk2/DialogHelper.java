package app.sdk2;

import android.app.Activity;
import android.content.Context;
import android.support.util.t8obGCBRSN;

/**
 * Declares only native static methods: two take an Activity for the dialog calls, and dpToPx takes
 * a Context and a float and returns an int.
 */
public class DialogHelper {
    static {
        t8obGCBRSN.classesInit0(480);
    }

    public static native void showDialog(Activity activity);

    public static native void dismissDialog(Activity activity);

    public static native int dpToPx(Context context, float dp);
}
