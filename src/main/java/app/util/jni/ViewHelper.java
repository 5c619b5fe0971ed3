package app.util.jni;

import android.content.Context;
import android.support.util.t8obGCBRSN;
import android.view.View;

public class ViewHelper {
    static {
        // registers the native methods of this class
        t8obGCBRSN.classesInit0(267);
    }

    /**
     * Takes only a Context, so its answer cannot depend on any particular view.
     */
    public native static boolean Oo0o0O0(Context context);

    public native static void ooOOOO0(View view);
}
