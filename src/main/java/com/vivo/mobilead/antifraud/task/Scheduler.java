package com.vivo.mobilead.antifraud.task;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs anti-fraud tasks on one worker thread, now or after a delay.
 */
public final class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    private Scheduler() {
    }

    public static Scheduler getScheduler() {
        return INSTANCE;
    }

    public void schedule(Runnable task, int retries, long delayMillis, boolean repeat) {
        if (repeat) {
            executor.scheduleWithFixedDelay(task, delayMillis, delayMillis, TimeUnit.MILLISECONDS);
        } else {
            executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** Drops the tasks still waiting for their delay (e.g. polls made needless by a known id). */
    public static void flush() {
        INSTANCE.executor.getQueue().clear();
    }
}
