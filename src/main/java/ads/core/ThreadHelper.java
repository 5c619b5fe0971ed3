/*
 * Runs work on the main thread. A task runs at once when the caller is already on that thread;
 * otherwise it goes through one lazily created Handler on the main looper. There are variants for
 * the front of the queue, for delays and for idle time.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

public class ThreadHelper {
    public static final Looper mainLooper = Looper.getMainLooper();//主线程Looper
    public static Handler mainHandler;//主线程Handler

    //在主线程执行
    public static boolean runOnMain(Runnable runnable) {
        // A null runnable gives false. Otherwise the result is true when the task runs inline, or
        // the result of Handler.post.
        if (runnable == null) {
            return false;
        } else if (Thread.currentThread() == mainLooper.getThread()) {
            runnable.run();
            return true;
        } else {
            return post3(runnable);
        }
    }

    public static final boolean postAtFront(Runnable runnable) {
        // Off the main thread, postAtFrontOfQueue places the task ahead of messages already
        // queued.
        if (Thread.currentThread() == mainLooper.getThread()) {
            runnable.run();
            return true;
        } else {
            return getHandler().postAtFrontOfQueue(runnable);
        }
    }

    //获取到主线程Handler
    public static Handler getHandler() {
        // Created without locking, so two racing callers could each build a Handler. Both would be
        // bound to the main looper.
        if (mainHandler == null) {
            mainHandler = new Handler(mainLooper);
        }

        return mainHandler;
    }

    //post3 主线程更新Handler
    public static final boolean post3(Runnable runnable) {
        return getHandler().post(runnable);
    }

    //延迟Handler
    public static final boolean postDelayed3(Runnable runnable, long delayMillis) {
        return getHandler().postDelayed(runnable, delayMillis);
    }

    //线程空闲下发Handler
    public static final boolean postIdle(final Runnable runnable) {
        // Works in two steps. The post moves onto the main thread so that Looper.myQueue() is the
        // main queue. The idle handler then runs the task once the queue has nothing due, and
        // returning false removes it after one run. Exceptions from the task are swallowed.
        return getHandler().post(new Runnable() {
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    public boolean queueIdle() {
                        try {
                            runnable.run();
                        } catch (Throwable ignored) {
                        }

                        return false;
                    }
                });
            }
        });
    }
}
