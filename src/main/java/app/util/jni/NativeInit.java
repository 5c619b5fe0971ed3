package app.util.jni;

import android.content.Context;
import android.support.util.t8obGCBRSN;

public class NativeInit {
    static {
        // registers the native methods of this class
        t8obGCBRSN.classesInit0(225);
    }

    /**
     * Static setup call that hands the Context and key to native code.
     */
    public native static void Oo0o0O0(Context context, String key);
}
