package com.vivo.mobilead.util;

/**
 * A time recorded once by the SDK (0 until then).
 */
public class TimeUtil {
    private static volatile long recordedTime;

    public static long getRecordedTime() {
        return recordedTime;
    }
}
