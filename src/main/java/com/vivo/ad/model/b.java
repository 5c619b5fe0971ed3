package com.vivo.ad.model;

/**
 * The ad model app.nativebridge.NativeBridge reports and NativeBridgeTask carries; both hand it on
 * to native code only.
 */
public class b {
}
