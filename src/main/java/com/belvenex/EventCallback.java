/*
 * Passes each PairCallback event ID and order ID to native code, with the SolarEngineChannel it
 * was built with kept in host.
 */
package com.belvenex;

import app.tracker.PairCallback;

import android.support.util.t8obGCBRSN;

public class EventCallback implements PairCallback {
    public final SolarEngineChannel host;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(1);
    }

    public EventCallback(SolarEngineChannel host) {
        this.host = host;
    }

    @Override
    public native void onCallBack(String eventID, String orderId);
}
