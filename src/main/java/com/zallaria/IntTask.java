/*
 * A Runnable that holds one int set at construction; its run method is native.
 */
package com.zallaria;

import android.support.util.t8obGCBRSN;

public class IntTask implements Runnable {
    public final int value;

    static {
        t8obGCBRSN.classesInit0(13);
    }

    public IntTask(int value) {
        this.value = value;
    }

    @Override
    public native void run();
}
