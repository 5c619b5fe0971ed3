package com.vivo.mobilead.antifraud.report.policy;

/**
 * How often and how many reports may be sent, as the server last set it.
 */
public final class ReportPolicy {
    private static final ReportPolicy INSTANCE = new ReportPolicy();
    private volatile int limit = -1;
    private volatile int interval = -1;

    public static ReportPolicy getInstance() {
        return INSTANCE;
    }

    public void updateConfig(int limit, int interval) {
        this.limit = limit;
        this.interval = interval;
    }

}
