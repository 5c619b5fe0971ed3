package com.reyun.solar.engine;

import org.json.JSONObject;

/**
 * Stand-in for the reyun SolarEngine SDK's attribution listener (the SDK is not served on the
 * registries reached here). Called members only: com.belvenex.AttributionListener implements it.
 */
public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
