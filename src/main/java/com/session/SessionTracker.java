/*
 * A final class of static native calls for session tracking, taking keys, names, messages,
 * priorities, indices and time values, plus one call that returns a String-to-String map. Two
 * nested Runnables, SendTask and FlushTask, each hold a message fixed at construction, and their
 * run methods are native. This lets a message be handed to an executor or thread and processed
 * later. Each nested class has its own static block, so that block runs only when that nested
 * class is first used, not when SessionTracker loads.
 */
package com.session;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public final class SessionTracker {

    public static native void AfZghr(String key);

    public static native int CsRznEjjACAp();

    public static native void woodtx(String name, boolean flag);

    public static native void BDTeLEFwS(String msg);

    public static native int xKbdWZR(int index);

    public static native int xhihCB(int index);

    public static native void togcdh(int index, String name);

    public static native boolean Oo0o0O0();

    public static native void khJFjZMMIsxgmbpflwzB(String eventName, boolean paramName, int id);

    public static native void EgDLrrxwyKdUU(String key);

    public static native void yXRobr(int priority);

    public static native void NQXwnhQDiGoovBQFEjVU();

    public static native void GjmDMsQcpkm(String key);

    public static native int vYbEQx(String name);

    public static native void suYKgZNteKoo(String tag, int value);

    public static native void NXLIfKRKcIghOLroGbdk(String line);

    public static native void RUEHkMDMdZMunFVjKJ(String uploadName);

    public static native void dtrEvgNov();

    public static native HashMap<String, String> mPPJMUIOJ();

    public static native void euOxSjtvEsWneDHM(String key);

    /**
     * This is the only method that takes both a key and a secret key, and it returns an int.
     */
    public static native int XxTL(String key, String secretKey);

    /**
     * Takes two second counts, an interval and a delay.
     */
    public static native void RIpeMVtQcglrZSphZuE(int seconds, int delaySeconds);

    public static native void xzmPeppFNFLb();

    public static native void OWRUyE(String key, String value);

    public static native void pfjBHwpYT(String key);


    public static class SendTask implements Runnable {
        /**
         * Final and public, so a queued task always runs with the message it was built with.
         */
        public final String message;

        static {
            // A static nested class initializes on its own, so this runs the first time a SendTask
            // is created, not when SessionTracker loads.
            t8obGCBRSN.classes2Init0(177);
        }

        public SendTask(String message) {
            this.message = message;
        }

        @Override
        public native void run();

    }

    public static class FlushTask implements Runnable {
        /**
         * Fixed at construction, like SendTask's field, so a FlushTask cannot change its message
         * after being queued.
         */
        public final String message;

        static {
            // Runs the first time a FlushTask is created, separately from the outer class's block.
            t8obGCBRSN.classes2Init0(31);
        }

        public FlushTask(String message) {
            this.message = message;
        }

        @Override
        public native void run();
    }

    public static native int wZKsWeYLBhWHIU();

    static {
        // Outer class initialization, which runs before any static method of SessionTracker
        // executes.
        t8obGCBRSN.classes2Init0(261);
    }
}
