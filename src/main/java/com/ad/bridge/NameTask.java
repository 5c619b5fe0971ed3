/*
 * Runnable wrapping one final name string that its native run body reads when executed.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class NameTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(634);
    }

    public final String name;

    public NameTask(String name) {
        this.name = name;
    }

    @Override
    public native void run();
}
