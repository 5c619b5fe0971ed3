/*
 * Relays SolarEngine attribution results to native code for the SolarEngineChannel given at
 * construction: an int reason on failure, or a JSONObject on success.
 */
package com.belvenex;

import android.support.util.t8obGCBRSN;

import com.reyun.solar.engine.OnAttributionListener;

import org.json.JSONObject;

public class AttributionListener implements OnAttributionListener {
    public final SolarEngineChannel host;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(219);
    }

    public AttributionListener(SolarEngineChannel host) {
        this.host = host;
    }

    @Override
    public native void onAttributionFail(int reason);

    @Override
    public native void onAttributionSuccess(JSONObject source);
}
