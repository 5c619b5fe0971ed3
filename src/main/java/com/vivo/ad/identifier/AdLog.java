/*
 * Writes info and error messages to the Android log only while the static debug flag is on,
 * prefixing each given tag with a fixed string.
 */
package com.vivo.ad.identifier;

import android.util.Log;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class AdLog {

    /**
     * Defaults to off, so every call is a no-op; CachedIdProvider also reads this flag before
     * building its log messages.
     */
    static boolean debug = false;

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(StringDecoderB.decode(new byte[]{}, 165) + tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (debug) {
            Log.e(StringDecoderA.decode(new byte[]{}, 81) + tag, msg, throwable);
        }
    }
}
