/*
 * Receives the SolarEngine initialization-completed callback with its int flags and handles it in
 * native code, tied to the SolarEngineChannel that created the listener.
 */
package com.belvenex;

import android.support.util.t8obGCBRSN;

import com.reyun.solar.engine.OnInitializationCallback;

public class InitializationListener implements OnInitializationCallback {
    public final SolarEngineChannel host;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(424);
    }

    public InitializationListener(SolarEngineChannel host) {
        this.host = host;
    }

    @Override
    public native void onInitializationCompleted(int flags);
}
