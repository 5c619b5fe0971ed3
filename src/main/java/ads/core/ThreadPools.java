/*
 * Defines shared executors: one cached pool, two single-thread executors and one single-thread
 * scheduler, each naming its threads through its own factory. cachedPool is the same executor as
 * defaultPool, and defaultScheduledPool is the same as scheduledPool.
 */
package ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class ThreadPools {
    
    
    /**
     * Grows without bound and reuses idle threads. Every thread gets the same name.
     */
    public static final ExecutorService defaultPool = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable target) {
            return new Thread(target, StringDecoderB.decode(new byte[]{}, 53));
        }
    });

    public static final ExecutorService cachedPool = ThreadPools.defaultPool;

    /**
     * Runs tasks one at a time, in the order they are submitted.
     */
    public static final ExecutorService serialPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoderB.decode(new byte[]{}, 250));
        }
    });

    /**
     * A separate single thread, so its tasks never wait behind tasks on serialPool.
     */
    public static final ExecutorService backgroundPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoderB.decode(new byte[]{}, 255));
        }
    });

    public static final ScheduledExecutorService scheduledPool = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoderA.decode(new byte[]{}, 164));
        }
    });

    public static final ScheduledExecutorService defaultScheduledPool = ThreadPools.scheduledPool;

}
