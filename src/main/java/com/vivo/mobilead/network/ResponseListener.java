package com.vivo.mobilead.network;

/**
 * Receives the parsed result of a RequestSpec.
 */
public interface ResponseListener {
    void onResponse(Object response);
}
