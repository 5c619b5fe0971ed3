/*
 * Thread subclass that, when the shared priorityEnabled flag is on, drops its own OS priority to
 * background as it starts running and then runs normally; every constructor just forwards to
 * Thread.
 */
package com.vivo.ic.dm.thread;

import android.os.Process;

import com.vivo.ic.VLog;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PriorityThread extends Thread {
    private static final String TAG = StringDecoderB.decode(new byte[]{}, 241);

    /**
     * Read at the start of each thread's run and in PriorityHandlerThread's constructor, so
     * changing it affects only threads started or constructed afterwards.
     */
    public static boolean priorityEnabled = false;

    public PriorityThread() {
    }

    @Override
    public void run() {
        if (priorityEnabled) {
            try {
                // Called on the running thread itself, so it lowers only this thread's priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Exception e) {
                // A failure is only logged, and the thread still runs its work at its current
                // priority.
                VLog.i(StringDecoderA.decode(new byte[]{}, 196), StringDecoderB.decode(new byte[]{}, 160) + e.getMessage());
            }
        }
        // Runs the Runnable given to the constructor, if any.
        super.run();
    }

    public PriorityThread(String name) {
        super(name);
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable) {
        super(threadGroup, runnable);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable, String name) {
        super(threadGroup, runnable, name);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable, String name, long stackSize) {
        super(threadGroup, runnable, name, stackSize);
    }
}
