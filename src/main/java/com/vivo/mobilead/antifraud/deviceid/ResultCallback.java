/*
 * Gathers the device ids of one lookup (imei, oaid, vaid, aaid, udid, serial and anyId) through
 * setters, and separately keeps a looked-up id that onResult delivers. Of the ids, only imei, oaid
 * and anyId can be read back here.
 */
package com.vivo.mobilead.antifraud.deviceid;

/**
 * Collects the device's ids (DeviceIdManager2.fillDeviceInfo) and takes a looked-up id
 * (DeviceIdentity.queryDeviceId).
 */
public class ResultCallback {
    private String imei;
    private String oaid;
    private String vaid;
    private String aaid;
    private String udid;
    private String serial;
    private String anyId;
    private String result;

    /**
     * Keeps the delivered value in result, apart from the device id fields. A later call replaces
     * it, and null is stored as is.
     */
    public void onResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getAnyId() {
        return anyId;
    }

    public void setAnyId(String anyId) {
        this.anyId = anyId;
    }
}
