package com.pelnefen;

import android.support.util.t8obGCBRSN;

public class PelneFenConfirmRunnable implements Runnable {

    public final PelneFenConfirmListener listener;

    static {
        t8obGCBRSN.classes2Init0(250);
    }

    public PelneFenConfirmRunnable(PelneFenConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public native void run();
}
