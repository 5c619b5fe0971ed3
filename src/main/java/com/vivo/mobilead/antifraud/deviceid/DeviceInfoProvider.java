package com.vivo.mobilead.antifraud.deviceid;

/** Gives the device info a request sends. */
public interface DeviceInfoProvider {
    String getDeviceInfo();
}
