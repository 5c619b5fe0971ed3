/*
 * Runnable holding a GameSdk object, the receiver type that GameSdk's four instance methods
 * require, plus two strings, all final and read by the native run body.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class SdkArgsTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(484);
    }

    public final GameSdk sdk;
    public final String arg1;
    public final String arg2;

    public SdkArgsTask(GameSdk gameSdk, String arg1, String arg2) {
        this.sdk = gameSdk;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public native void run();
}
