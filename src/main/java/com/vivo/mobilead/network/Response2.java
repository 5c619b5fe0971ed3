package com.vivo.mobilead.network;

import java.io.InputStream;
import java.util.Map;

/**
 * A server answer handed to RequestSpec.parseResponse: the body stream and the first value of each header.
 */
public class Response2 {
    public final InputStream inputStream;
    public final Map<String, String> headers;

    public Response2(InputStream inputStream, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.headers = headers;
    }
}
