package com.vivo.ad.model;

/**
 * A failed ad request or check: its code and message, with the request id and token when known.
 */
public class AdError {
    public final int code;
    public final String msg;
    public final String requestId;
    public final String token;

    public AdError(int code, String msg, String requestId, String token) {
        this.code = code;
        this.msg = msg;
        this.requestId = requestId;
        this.token = token;
    }
}
