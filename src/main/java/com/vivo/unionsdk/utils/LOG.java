/*
 * Wraps android.util.Log so that every tag carries a prefix naming the calling side, set once
 * through init. All level methods build the tag the same way. They pass the message through
 * String.valueOf, so a null message is logged as "null".
 */
package com.vivo.unionsdk.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public final class LOG {

    /** 调试输出开关 */
    public static boolean DEBUG = false;

    /** 日志前缀：标明日志来自哪一侧 */
    public enum LopPrefix {
        SDKTOAPK,
        APKTOSDK
    }

    /**
     * Stays empty until init runs, so tags logged before then have no prefix.
     */
    private static String prefix = "";

    private LOG() {
    }

    public static void init(LopPrefix lopPrefix) {
        // With APKTOSDK, the tag "Pay" becomes "APKTOSDK-Pay"; passing null resets to no prefix.
        prefix = lopPrefix == null ? "" : lopPrefix.name() + "-";
    }

    private static String tag(String tag) {
        return prefix + tag;
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag(tag), String.valueOf(msg), t);
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable t) {
        Log.i(tag(tag), String.valueOf(msg), t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag(tag), String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }
}
