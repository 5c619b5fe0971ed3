package com.vivo.mobilead.download;

import com.vivo.ic.dm.DataReportListener;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.mobilead.util.LogUtil;

/**
 * The download manager's report listener: logs each download event.
 */
public class ReportListenerHolder implements DataReportListener {
    public static final ReportListenerHolder INSTANCE = new ReportListenerHolder();

    @Override
    public void onReport(String event, DownloadInfo info) {
        LogUtil.debug("DownloadReport", event + " " + info.getId() + " " + info.getStatus());
    }
}
