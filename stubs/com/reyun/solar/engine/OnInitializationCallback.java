package com.reyun.solar.engine;

/**
 * Stand-in for the reyun SolarEngine SDK's initialisation callback (the SDK is not served on the
 * registries reached here). Called members only: com.belvenex.InitializationListener implements
 * it.
 */
public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
