/*
 * Field-free Runnable whose run is implemented entirely in native code.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class NativeTaskB implements Runnable {
    static {
        t8obGCBRSN.classesInit0(130);
    }

    @Override
    public native void run();
}
