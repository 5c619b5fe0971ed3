/*
 * Runnable with no fields; everything its run does lives in native code.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class NativeTaskA implements Runnable {
    static {
        t8obGCBRSN.classesInit0(609);
    }

    @Override
    public native void run();
}
