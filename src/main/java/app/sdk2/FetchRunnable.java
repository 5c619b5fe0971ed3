package app.sdk2;

import android.support.util.t8obGCBRSN;

/**
 * Captures a key and a ParamStore.ResultCallback, so the native run can perform a fetch for that
 * key whenever the task is executed.
 */
public class FetchRunnable implements Runnable {
    public final String key;
    public final ParamStore.ResultCallback callback;

    static {
        t8obGCBRSN.classesInit0(134);
    }

    public FetchRunnable(String key, ParamStore.ResultCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public native void run();
}
