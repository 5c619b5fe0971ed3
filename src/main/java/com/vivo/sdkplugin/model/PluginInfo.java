/*
 * Carries the plug-in status fields of a server answer on top of what DataResult holds. A parser
 * fills it through the setters, and callers read it back through the getters.
 */
package com.vivo.sdkplugin.model;

import com.vivo.unionsdk.network.DataResult;

/**
 * The plug-in status that the server answers (OrderInfoParser).
 */
public class PluginInfo extends DataResult {

    private int code;
    private String message;
    private int count;
    private String downloadUrl;
    private String pluginName;
    private int versionCode;
    private int status;
    private String channel;
    private int validPeriod;
    private int checkPeriod;

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Stays 0 until setStatus runs; likewise any unset int field reads as 0 and any unset string
     * as null.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChannel() {
        return channel;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public int getCheckPeriod() {
        return checkPeriod;
    }
}
