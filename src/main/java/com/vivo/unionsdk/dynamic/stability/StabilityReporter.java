/*
 * Eager singleton that always logs an exception and, once init has stored an application context,
 * also sends it to StatReporter.reportEvent as a "stability" event.
 */
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.LOG;

/**
 * 客户端异常上报：记录日志，初始化后把异常作为统计事件上报
 */
public class StabilityReporter {

    private static final String TAG = "StabilityReporter";
    private static final StabilityReporter INSTANCE = new StabilityReporter();

    private Context context;

    public static StabilityReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** @param fatal 为 true 时是调用方没有接住的异常 */
    public void report(Throwable t, boolean fatal) {
        LOG.e(TAG, "client exception, fatal=" + fatal, t);
        // Before init, or for a null throwable, only the log line is written.
        if (context != null && t != null) {
            try {
                // Sends the fatal flag as text, the exception class name and its message, where a
                // null message becomes "null"; a RuntimeException while reporting is logged here
                // and does not reach the caller.
                StatReporter.reportEvent(context, "stability", String.valueOf(fatal), t.getClass().getName(), String.valueOf(t.getMessage()));
            } catch (RuntimeException e) {
                LOG.e(TAG, "report failed", e);
            }
        }
    }

    /**
     * Same as report, under a second name.
     */
    public void reportException(Throwable t, boolean fatal) {
        report(t, fatal);
    }
}
