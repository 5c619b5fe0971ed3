package com.pelnefen;

import android.support.util.t8obGCBRSN;

public class PelneFenDismissRunnable implements Runnable {

    public final PelneFenActivity activity;

    static {
        t8obGCBRSN.classes2Init0(267);
    }

    public PelneFenDismissRunnable(PelneFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();


}
