/*
 * A Runnable that holds one String set at construction; its run method is native.
 */
package com.zallaria;

import android.support.util.t8obGCBRSN;

public class StringTask implements Runnable {
    public final String value;

    static {
        t8obGCBRSN.classesInit0(563);
    }

    public StringTask(String value) {
        this.value = value;
    }

    @Override
    public native void run();
}
