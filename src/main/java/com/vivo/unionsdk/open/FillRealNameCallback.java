/*
 * Receives a status code after a real-name completion request.
 */
package com.vivo.unionsdk.open;

/**
 * 补充实名回调
 */
public interface FillRealNameCallback {

    void onRealNameStatus(int status);
}
