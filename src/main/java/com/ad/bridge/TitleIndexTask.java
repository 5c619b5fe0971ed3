package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class TitleIndexTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(361);
    }

    public final String title;
    public final int index;
    public final String body;

    /**
     * The arguments are title, index, body, in that order. title and body are both Strings, so
     * swapping them compiles without warning.
     */
    public TitleIndexTask(String string, int i, String string2) {
        this.title = string;
        this.index = i;
        this.body = string2;
    }

    @Override
    public native void run();
}
