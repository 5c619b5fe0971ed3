package com.vivo.mobilead.model;

/**
 * Values the SDK shares, and the address its reports go to (settable; empty sends none).
 */
public class Constants {
    public static String REPORT_URL = "";

    public static class TrackType {
        public static final int JS_TRACK = 1;
    }
}
