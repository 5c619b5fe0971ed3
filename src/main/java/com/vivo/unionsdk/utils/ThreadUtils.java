/*
 * Sends work either to the main thread or to a shared cached thread pool. The main-thread path
 * uses a Handler on the main looper, created lazily. The pool's threads are named union-1, union-2
 * and so on from one counter.
 */
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主线程与工作线程调度
 */
public final class ThreadUtils {

    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "union-" + count.incrementAndGet());
        }
    };

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(sThreadFactory);
    /**
     * Created on first use inside ui(), under the class lock.
     */
    private static Handler uiHandler;

    private ThreadUtils() {
    }

    private static synchronized Handler ui() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task runs synchronously before this call returns; otherwise
            // it is queued and runs later.
            task.run();
        } else {
            ui().post(task);
        }
    }

    public static void runOnUiThread(long delayMs, Runnable task) {
        // Always posts, even from the main thread. The same Runnable instance must be passed to
        // removeFromUiThread to cancel it.
        ui().postDelayed(task, delayMs);
    }

    public static void removeFromUiThread(Runnable task) {
        ui().removeCallbacks(task);
    }

    public static void runOnWorkerThread(Runnable task) {
        // A cached pool reuses idle threads and creates new ones with no upper bound.
        WORKER.execute(task);
    }
}
