/*
 * Thin wrapper over android.util.Log that prefixes every tag with _V_ before logging, so all its
 * messages share one tag prefix; each method returns Log's int result, and debug and error just
 * forward to d and e.
 */
package app.util.log;

import android.util.Log;

public class AdLog {
    public static int d(String tag, String msg) {
        return Log.d(wrap(tag), msg);
    }

    public static int d(String tag, String msg, Throwable t) {
        return Log.d(wrap(tag), msg, t);
    }

    public static int debug(String tag, String msg) {
        return d(tag, msg);
    }

    public static int error(String tag, String msg) {
        return e(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(wrap(tag), msg);
    }

    public static int e(String tag, String msg, Throwable t) {
        return Log.e(wrap(tag), msg, t);
    }

    public static int i(String tag, String msg) {
        return Log.i(wrap(tag), msg);
    }

    public static int i(String tag, String msg, Throwable t) {
        return Log.i(wrap(tag), msg, t);
    }

    public static int v(String tag, String msg) {
        return Log.v(wrap(tag), msg);
    }

    public static int v(String tag, String msg, Throwable t) {
        return Log.v(wrap(tag), msg, t);
    }

    public static int w(String tag, String msg) {
        return Log.w(wrap(tag), msg);
    }

    public static int w(String tag, String msg, Throwable t) {
        return Log.w(wrap(tag), msg, t);
    }

    /**
     * String.valueOf turns a null tag into the text null, so wrap(null) gives _V_null instead of
     * throwing; a tag of Ad gives _V_Ad.
     */
    public static String wrap(String tag) {
        return "_V_" + String.valueOf(tag);
    }
}
