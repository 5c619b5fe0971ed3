/*
 * HandlerThread whose OS priority is fixed at construction. It uses background priority when
 * PriorityThread.priorityEnabled is set and default priority otherwise, or an explicit value
 * through the two-argument constructor.
 */
package com.vivo.ic.dm.thread;

import android.os.HandlerThread;
import android.os.Process;

import com.vivo.ic.VLog;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PriorityHandlerThread extends HandlerThread {
    private static final String TAG = null;

    public PriorityHandlerThread(String name) {
        super(name, isPriorityEnabled(name) ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
    }

    /**
     * The name is only logged; the result is the global flag as read at construction time.
     */
    private static boolean isPriorityEnabled(String name) {
        boolean priority = PriorityThread.priorityEnabled;
        VLog.d(StringDecoderB.decode(new byte[]{}, 83), StringDecoderA.decode(new byte[]{}, 102) + priority
                + StringDecoderB.decode(new byte[]{}, 61) + name);
        return priority;
    }

    public PriorityHandlerThread(String name, int p) {
        super(name, p);
    }
}
