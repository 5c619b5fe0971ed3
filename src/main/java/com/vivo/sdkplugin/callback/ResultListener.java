package com.vivo.sdkplugin.callback;

/**
 * Receives the result code that the service app sends back (ResultCallback).
 */
public interface ResultListener {

    void onResult(int resultCode);
}
