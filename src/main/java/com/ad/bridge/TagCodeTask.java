/*
 * Runnable capturing a tag string and an int code at construction for its native run body.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class TagCodeTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(338);
    }

    public final String tag;
    public final int code;

    public TagCodeTask(String tag, int code) {
        this.tag = tag;
        this.code = code;
    }

    @Override
    public native void run();
}
