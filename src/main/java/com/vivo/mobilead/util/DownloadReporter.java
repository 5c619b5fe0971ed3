package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/**
 * Reports the steps of an app download and install (ReportUtil's report, with the ad's id, and the
 * download's random id as the request id where the step has it, so a download's reports can be put together).
 */
public class DownloadReporter {

    public static void reportStart(AdModel adModel, int failCode, int progressType, String deviceInfo) {
        ReportUtil.report("download_start", String.valueOf(progressType), "", ReportHelper.idOf(adModel), deviceInfo, failCode, false);
    }

    /** result 1: downloaded, 0: failed with failureCode. */
    public static void reportResult(AdModel adModel, int result, int failureCode, String deviceInfo) {
        ReportUtil.report("download_result", String.valueOf(result), "", ReportHelper.idOf(adModel), deviceInfo, failureCode, false);
    }

    public static void reportResume(AdModel adModel, int failCode, String deviceInfo) {
        ReportUtil.report("download_resume", "", "", ReportHelper.idOf(adModel), deviceInfo, failCode, false);
    }

    public static void reportStatus(AdModel adModel, String deviceInfo) {
        ReportUtil.report("download_status", "", "", ReportHelper.idOf(adModel), deviceInfo, 0, false);
    }

    public static void reportInstallStart(AdModel adModel) {
        ReportUtil.report("install_start", "", "", ReportHelper.idOf(adModel), "", 0, false);
    }

    /** checked 1: the install page was left before the check, 0: the check ran. */
    public static void reportInstallCheck(AdModel adModel, int checked) {
        ReportUtil.report("install_check", "", "", ReportHelper.idOf(adModel), "", checked, false);
    }

    /** installed 1: the app is installed, 0: it is not. */
    public static void reportInstallResult(AdModel adModel, int installed) {
        ReportUtil.report("install_result", "", "", ReportHelper.idOf(adModel), "", installed, false);
    }
}
