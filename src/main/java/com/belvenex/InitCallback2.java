/*
 * Handles TextListener text callbacks natively, with both the SolarEngineChannel and a Context
 * captured at construction for the native handler to use.
 */
package com.belvenex;

import app.tracker.TextListener;

import android.content.Context;
import android.support.util.t8obGCBRSN;

public class InitCallback2 implements TextListener {
    public final SolarEngineChannel host;

    public final Context context;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(654);
    }

    public InitCallback2(SolarEngineChannel host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public native void onText(String action);
}
