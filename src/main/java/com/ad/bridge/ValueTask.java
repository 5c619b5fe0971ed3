/*
 * Runnable wrapping a single final value string consumed by its native run body.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class ValueTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(552);
    }

    public final String value;

    public ValueTask(String value) {
        this.value = value;
    }

    @Override
    public native void run();
}
