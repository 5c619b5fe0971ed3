package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/**
 * Reports a failure of an ad's page to the monitor (the error report).
 */
public class MonitorUtil {
    public static void reportFailure(AdModel adModel, String adTag, int type, int reason) {
        ReportUtil.reportError(adModel, adTag, type, reason);
    }
}
