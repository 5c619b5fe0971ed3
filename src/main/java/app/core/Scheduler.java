/*
 * Posts Runnables to one Handler obtained from MessageDispatcher.obtainInstance. post and
 * postDelayed reach it through HandlerHolder, and three native methods are declared beside them.
 */
package app.core;

import android.os.Handler;
import android.support.util.t8obGCBRSN;

import app.ui.MessageDispatcher;

public class Scheduler {

    static {
        t8obGCBRSN.classesInit0(465);
    }

    public static native Handler Oo0o0O0() ;

    public static native void ooOOOO0(Runnable runnable);
    public static native void OooOo0(Runnable runnable, long delayMillis) ;

    public static void post(Runnable runnable) {
        HandlerHolder.getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts from the moment of the call, and the task runs on the thread the
        // Handler is attached to.
        HandlerHolder.getHandler().postDelayed(runnable, delayMillis);
    }



    /**
     * The Handler is created when HandlerHolder is first used, not when Scheduler loads. Java runs
     * class initialization only once, so every post shares the same Handler.
     */
    public static class HandlerHolder {
        public static final Handler handler = MessageDispatcher.obtainInstance();
        public static Handler getHandler() {
            return handler;
        }
    }
}
