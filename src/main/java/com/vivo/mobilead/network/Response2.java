package com.vivo.mobilead.network;

import java.io.InputStream;
import java.util.Map;

/**
 * A server answer handed to RequestSpec.parseResponse: the body stream and the first value of each header.
 */
public class Response2 {
    public final InputStream inputStream;
    /** The same body stream, under the name CachedRequest reads. */
    public final InputStream content;
    public final Map<String, String> headers;

    public Response2(InputStream inputStream, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.content = inputStream;
        this.headers = headers;
    }
}
