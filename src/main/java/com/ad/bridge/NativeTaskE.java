/*
 * Field-free Runnable; calling run before its native code is bound throws UnsatisfiedLinkError.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class NativeTaskE implements Runnable {
    static {
        t8obGCBRSN.classesInit0(529);
    }

    @Override
    public native void run();
}
