package com.vivo.mobilead.antifraud.util;

import android.util.Log;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class AntifraudLogger {
    public static String TAG = StringCodec.decode(StringDecoderA.decode(new byte[]{}, 189));
    private static boolean enabled;
    private static int level = Log.WARN;

    // Prefixes the formatted message with the current thread id.
    private static String formatMessage(String str, Object... objArr) {
        for (int i = 0; i < objArr.length; i++) {
            if (objArr[i] instanceof String[]) {
                objArr[i] = joinStrings((String[]) objArr[i]);
            }
        }
        String message = String.format(str, objArr);
        return new StringBuilder(StringDecoderB.decode(new byte[]{34}, 121)).append(Thread.currentThread().getId())
                .append(StringDecoderA.decode(new byte[]{}, 223)).append(message).toString();
    }

    private static String joinStrings(String[] strArr) {
        if (strArr.length == 0) {
            return StringDecoderB.decode(new byte[]{6, 91}, 93);
        }
        StringBuilder sb = new StringBuilder(StringDecoderA.decode(new byte[]{}, 164));
        int length = strArr.length - 1;
        for (int i = 0; i < length; i++) {
            sb.append(strArr[i]);
            sb.append(StringDecoderB.decode(new byte[]{}, 81));
        }
        sb.append(strArr[length]);
        sb.append(StringDecoderA.decode(new byte[]{}, 66));
        return sb.toString();
    }

    private static void setLevel(int i) {
        level = i;
    }

    private static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void debug(String str, String str2, Object... objArr) {
        int i = level;
        if (enabled && i <= Log.DEBUG) {
            Log.d(str, formatMessage(str2, objArr));
        }
    }

    public static void error(String str, String str2, Object... objArr) {
        int i = level;
        if (enabled && i <= Log.ERROR) {
            Log.e(str, formatMessage(str2, objArr));
        }
    }

    private static void logErrorAlways(String str, String str2, Object... objArr) {
        if (level <= Log.ERROR) {
            Log.e(str, formatMessage(str2, objArr));
        }
    }

    public static void info(String str, String str2, Object... objArr) {
        int i = level;
        if (enabled && i <= Log.INFO) {
            Log.i(str, formatMessage(str2, objArr));
        }
    }

    private static void verbose(String str, String str2, Object... objArr) {
        int i = level;
        if (enabled && i <= Log.VERBOSE) {
            Log.v(str, formatMessage(str2, objArr));
        }
    }

    public static void warn(String str, String str2, Object... objArr) {
        int i = level;
        if (enabled && i <= Log.WARN) {
            Log.w(str, formatMessage(str2, objArr));
        }
    }

    public static void logException(Throwable th) {
        if (enabled) {
            th.printStackTrace();
        }
    }
}
