/*
 * Process-wide singleton offering two ways to run work: a thread pool for one-off tasks, and named
 * handler threads keyed by a string, each with its own ordered queue. getHandler creates the named
 * threads on demand. removeHandler removes them when their IdleQuitHandler has seen ten idle
 * seconds, so a later post with the same key starts a fresh thread. Both methods synchronize on
 * the instance, so creating and removing a named entry do not interleave.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.Message;

import com.vivo.ic.VLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ThreadManager {
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_HIGH = 2;

    private static ThreadManager sInstance;

    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = Integer.MAX_VALUE;
    private static final int KEEP_ALIVE_SECONDS = 10;

    /**
     * Names pool threads with a fixed prefix plus a counter starting at 1; the AtomicInteger keeps
     * the numbers unique when threads are created concurrently.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, StringDecoderB.decode(new byte[]{}, 126) + threadNumber.getAndIncrement());
        }
    };
    private static final String NAME_PREFIX = StringDecoderB.decode(new byte[]{}, 76);

    private final ConcurrentHashMap<String, IdleQuitHandler> handlers = new ConcurrentHashMap<String, IdleQuitHandler>();
    private final ExecutorService executor;

    private ThreadManager() {
        // A SynchronousQueue holds no tasks, so each execute hands the task straight to an idle
        // thread or, given the unbounded maximum, starts a new one.
        BlockingQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();

        ThreadPoolExecutor pool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, sThreadFactory);
        // Lets even the four core threads exit after ten idle seconds, so an idle pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static synchronized ThreadManager getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadManager();
        }

        return sInstance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    // Returns the handler for the named thread, starting a new thread when none exists.
    private synchronized Handler getHandler(String name) {
        // Example: the first post with key k starts thread k. After ten idle seconds its handler
        // calls removeHandler(k), so the next post with k finds null here and builds a new thread.
        IdleQuitHandler handler = handlers.get(name);
        if (handler == null) {
            VLog.d(StringDecoderB.decode(new byte[]{}, 71), StringDecoderA.decode(new byte[]{}, 89) + name);
            PriorityHandlerThread phThread = new PriorityHandlerThread(name);
            phThread.start();
            // getLooper blocks until the just-started thread has prepared its looper.
            handler = new IdleQuitHandler(name, phThread.getLooper());
            handlers.put(name, handler);
        }

        return handler;
    }

    public synchronized void removeHandler(String name) {
        VLog.d(StringDecoderA.decode(new byte[]{}, 59), StringDecoderB.decode(new byte[]{}, 111) + name);
        Handler handler = handlers.remove(name);
        if (handler != null && handler.getLooper() != null) {
            // Quitting the looper ends the thread's loop, and any messages still queued on it are
            // dropped.
            handler.getLooper().quit();
        }
    }

    public void post(Runnable runnable, String key) {
        Handler handler = getHandler(key);
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, String key, long delayMillis) {
        Handler handler = getHandler(key);
        handler.postDelayed(runnable, delayMillis);
    }

    public void postMessage(Runnable runnable, String key, int message) {
        Handler handler = getHandler(key);
        // Cancels pending messages with the same code, so only this runnable remains queued for
        // that code on this thread.
        handler.removeMessages(message);

        Message msg = Message.obtain(handler, runnable);
        msg.what = message;
        msg.sendToTarget();
    }

    public void postMessageDelayed(Runnable runnable, String key, int message, long delayMillis) {
        Handler handler = getHandler(key);
        handler.removeMessages(message);

        Message msg = Message.obtain(handler, runnable);
        msg.what = message;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    public void execute(Runnable runnable) {
        // Runs on the pool rather than on a named thread, so successive calls carry no ordering
        // between them.
        executor.execute(runnable);
    }
}
