/*
 * Runnable holding a title, an int index and a body string, all final; its native run body reads
 * them when the task is executed.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class TitleIndexTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(361);
    }

    public final String title;
    public final int index;
    public final String body;

    public TitleIndexTask(String title, int index, String body) {
        this.title = title;
        this.index = index;
        this.body = body;
    }

    @Override
    public native void run();
}
