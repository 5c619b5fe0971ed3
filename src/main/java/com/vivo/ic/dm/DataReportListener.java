package com.vivo.ic.dm;

/**
 * Hears the download manager's events (start, pause, resume, success, failure) for reporting.
 */
public interface DataReportListener {
    void onReport(String event, DownloadInfo info);
}
