package com.vivo.mobilead.antifraud.util;

/**
 * Resolves a hex-coded, bit-inverted name to plain text (see StringCodec.decode).
 */
public final class StringResolver {

    public static String resolve(String str) {
        return StringCodec.decode(str);
    }
}
