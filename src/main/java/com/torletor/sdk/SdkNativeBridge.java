/*
 * Groups static native entry points that take an event name, either alone or with a Map<String,
 * Object> or a HashMap<String, String> of data; the private constructor prevents instances.
 */
package com.torletor.sdk;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;
import java.util.Map;

/**
 * 备注 native方法统一管理
 */
public final class SdkNativeBridge {

    private static boolean loaded = false;

    static {
        t8obGCBRSN.classesInit0(584);
    }

    private SdkNativeBridge() {}

    public static native void bQTniUcbAEBXRTBAd(String eventName);

    public static native void glRcrD(String eventName, Map<String, Object> data);

    public static native void itpd();

    public static native void Oo0o0O0(String eventName, HashMap<String, String> params);
}
