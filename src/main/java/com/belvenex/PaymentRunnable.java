/*
 * A Runnable whose run method is native, carrying the SolarEngineChannel and two strings fixed at
 * construction. It can be handed to any executor or handler that accepts a Runnable.
 */
package com.belvenex;

import android.support.util.t8obGCBRSN;

public class PaymentRunnable implements Runnable {
    public final SolarEngineChannel host;
    public final String first;
    public final String second;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(26);
    }

    public PaymentRunnable(SolarEngineChannel host, String first, String second) {
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
