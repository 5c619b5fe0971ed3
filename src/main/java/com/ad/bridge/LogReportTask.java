/*
 * Runnable carrying three ints and a message string, all fixed at construction; its native run
 * body reads these final fields whenever the task is executed.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class LogReportTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(485);
    }

    public final int code;
    public final int count;
    public final int level;
    public final String message;

    public LogReportTask(int code, int count, int level, String message) {
        this.code = code;
        this.count = count;
        this.level = level;
        this.message = message;
    }

    @Override
    public native void run();
}
