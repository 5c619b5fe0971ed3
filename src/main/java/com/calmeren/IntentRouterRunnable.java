package com.calmeren;

import android.support.util.t8obGCBRSN;

public class IntentRouterRunnable implements Runnable {

    public final IntentRouterActivity activity;

    static {
        t8obGCBRSN.classesInit0(241);
    }

    public IntentRouterRunnable(IntentRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();

}
