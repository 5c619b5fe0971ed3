/*
 * Declares one static native method that takes a Runnable.
 */
package app.core;

import android.support.util.t8obGCBRSN;

public class ThreadUtils2 {
    static {
        t8obGCBRSN.classesInit0(714);
    }

    public static native void Oo0o0O0(Runnable runnable);

}
