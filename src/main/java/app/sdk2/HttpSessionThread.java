package app.sdk2;

import android.support.util.t8obGCBRSN;

/**
 * A thread that keeps a reference to an HttpSession, so its native run works with that session
 * away from the caller's thread.
 */
public class HttpSessionThread extends Thread {
    public final HttpSession session;

    static {
        t8obGCBRSN.classesInit0(500);
    }

    public HttpSessionThread(HttpSession session) {
        this.session = session;
    }

    @Override
    public native void run();
}
