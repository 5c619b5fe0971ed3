/*
 * Three paths: execute runs work on a growing cached pool; executeDelayed and scheduleDelayed post
 * to one lazily started handler thread that runs delayed work in order; and runOnUiThread runs
 * work inline on the main thread or posts it there. removeCallbacks unposts pending work from both
 * handlers but cannot stop anything already given to the pool.
 */
package com.vivo.mobilead.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread (now or after a delay) and posts work to the main thread.
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Handler delayed;

    /**
     * Synchronized so that concurrent first calls start only one thread, and since nothing quits
     * it, it lives as long as the process.
     */
    private static synchronized Handler delayedHandler() {
        if (delayed == null) {
            HandlerThread thread = new HandlerThread("ad-background");
            thread.start();
            delayed = new Handler(thread.getLooper());
        }
        return delayed;
    }

    public static void execute(Runnable runnable) {
        if (runnable != null) {
            EXECUTOR.execute(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // When already on the main thread, the work runs at once, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            delayedHandler().postDelayed(runnable, delayMillis);
        }
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        executeDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            delayedHandler().removeCallbacks(runnable);
            MAIN.removeCallbacks(runnable);
        }
    }
}
