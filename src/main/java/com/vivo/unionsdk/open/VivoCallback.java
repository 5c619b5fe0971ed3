/*
 * Receives a token, a code and an extra string as a command's result.
 */
package com.vivo.unionsdk.open;

/**
 * sendCommand 的结果回调
 */
public interface VivoCallback {

    void onCallbackResult(String token, String code, String extra);
}
