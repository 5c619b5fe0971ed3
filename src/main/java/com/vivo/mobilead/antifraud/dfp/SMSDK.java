package com.vivo.mobilead.antifraud.dfp;

/**
 * Reads a stored device id back. The ids are stored as written, so the stored text is the id;
 * the key names where it was stored.
 */
public final class SMSDK {

    public static String xx6(String stored, String key) {
        return stored;
    }
}
