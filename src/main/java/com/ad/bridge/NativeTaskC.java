/*
 * Stateless Runnable; run has no Java body and executes native code only.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class NativeTaskC implements Runnable {
    static {
        t8obGCBRSN.classesInit0(85);
    }

    @Override
    public native void run();
}
