/*
 * Funnels work onto one shared background HandlerThread, which is started when the class loads and
 * has a single Handler bound to its looper. The priority-taking posts go through
 * postDelayedWithPriority, which resets the Java priority of that shared thread before each post.
 * postWithWhat instead coalesces work by message code.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import decoder.StringDecoderA;

public class BackgroundHandler {
    static private HandlerThread sThread = new PriorityHandlerThread(StringDecoderA.decode(new byte[]{}, 182));

    static {
        sThread.start();
    }

    /**
     * Declared after the static block because static initializers run in textual order, and the
     * thread must already be started for getLooper to return its looper.
     */
    static private Handler sHandler = new Handler(sThread.getLooper());

    static public void post(Runnable runnable) {
        // 5 is Thread.NORM_PRIORITY.
        postDelayedWithPriority(runnable, 0L, 5);
    }

    static public void postWithPriority(Runnable runnable, int priority) {
        postDelayedWithPriority(runnable, 0, priority);
    }

    static public void postWithWhat(int what, Runnable runnable) {
        // Drops any still-pending message with the same code, so only the newest runnable for that
        // code stays queued.
        sHandler.removeMessages(what);
        Message msg = Message.obtain(sHandler, runnable);
        msg.what = what;
        msg.sendToTarget();
    }

    // Runs inline when already on the background thread and not delayed, otherwise posts to it.
    static public void postDelayedWithPriority(Runnable runnable, long delayMillis, int priority) {
        // The priority applies to the whole shared thread, so it also governs every task already
        // queued on it.
        sThread.setPriority(priority);
        if (delayMillis == 0 && sThread.getThreadId() == Process.myTid()) {
            runnable.run();
        } else {
            sHandler.postDelayed(runnable, delayMillis);
        }
    }

    static public void cancel(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }

    public interface Callback2 {
        public void onResult(Object result);
    }
}
