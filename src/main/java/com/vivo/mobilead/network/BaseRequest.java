package com.vivo.mobilead.network;

/**
 * Base of the SDK's requests: a request is run by execute(), which gives back the parsed result.
 */
public class BaseRequest {

    public Object execute() throws RequestException {
        return null;
    }
}
