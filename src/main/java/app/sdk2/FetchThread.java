package app.sdk2;

import android.support.util.t8obGCBRSN;

/**
 * A Thread subclass holding one final key; calling start() runs the native run on a new thread.
 */
public class FetchThread extends Thread {
    public final String key;

    static {
        t8obGCBRSN.classesInit0(534);
    }

    public FetchThread(String key) {
        this.key = key;
    }

    @Override
    public native void run();
}
