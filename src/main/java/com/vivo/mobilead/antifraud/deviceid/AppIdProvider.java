package com.vivo.mobilead.antifraud.deviceid;

/** Gives the app id a request sends. */
public interface AppIdProvider {
    String getAppId();
}
