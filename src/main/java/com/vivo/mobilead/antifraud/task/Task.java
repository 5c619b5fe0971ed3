package com.vivo.mobilead.antifraud.task;

/**
 * A unit of anti-fraud work, run on the scheduler's worker or in the caller's thread.
 */
public abstract class Task implements Runnable {
    private final boolean async;
    private final int retries;
    private final boolean repeat;
    private final long delay;

    public Task(boolean async, int retries) {
        this(async, retries, false, 0L, false);
    }

    public Task(boolean async, int retries, boolean repeat, long delay, boolean flag) {
        this.async = async;
        this.retries = retries;
        this.repeat = repeat;
        this.delay = delay;
    }

    public final void start() {
        if (async) {
            Scheduler.getScheduler().schedule(this, retries, delay, repeat);
        } else {
            run();
        }
    }
}
