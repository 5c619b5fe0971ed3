/*
 * Defines a Runnable whose final run calls the subclass's doTask and logs any Throwable instead of
 * letting it reach the thread.
 */
package com.vivo.unionsdk.utils;

/**
 * 捕获异常的任务，异常只记录不抛出
 */
public abstract class SafetyTask implements Runnable {

    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            LOG.e("SafetyTask", "task failed", t);
        }
    }
}
