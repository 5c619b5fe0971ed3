/*
 * Holds one error report as plain fields that callers fill through setters before the report is
 * used elsewhere. The only value it sets itself is reportId, which is assigned when the object is
 * created. The only field read back in this class is reportId, through its getter.
 */
package com.vivo.mobilead.antifraud.deviceid;

import com.vivo.mobilead.antifraud.util.StringCodec;

/**
 * One error report: the module, the device and app it runs on, its ids and the stack trace.
 */
public class ReportInfo {
    /**
     * Assigned by the field initializer, so every instance has an id before any setter runs, and
     * no setter can replace it. Each new ReportInfo calls StringCodec.generateId once.
     */
    private String reportId = StringCodec.generateId();
    private String type;
    private String source;
    private String version;
    private String osVersion;
    private String model;
    private String appKey;
    private String appId;
    private String primaryId;
    private String fileId;
    private String anyId;
    private String stackTrace;

    public String getReportId() {
        return reportId;
    }

    /**
     * None of the setters check their input: null or empty values are stored as given, and a
     * second call overwrites the first.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setAnyId(String anyId) {
        this.anyId = anyId;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
