/*
 * Declares only static native methods plus a callback interface, so every call here runs native
 * code and the class holds no Java logic of its own. The arguments group into order and product
 * reports with status strings, key and value pairs with float parameters, event records and calls
 * that take no arguments. The static initializer runs t8obGCBRSN.classesInit0(214) once, when the
 * class is first initialized, and that comes before any of these natives can be invoked.
 */
package com.sytalix;

import android.support.util.t8obGCBRSN;

public class NativeBridge {
    /**
     * Static, so a single callback reference is shared by every user of the class rather than held
     * per instance.
     */
    private static ResponseCallback callback;

    static {
        // The JVM runs this once, before the first static method call completes, so it always
        // precedes the native calls below.
        t8obGCBRSN.classesInit0(214);
    }

    public static native void BKANTtOFQHRMPxvBkop(String orderId, String productId, String status, String extra);
    public static native void EZvGQnNUb(String key, String value);
    public static native void KAfkisj(String key, float value);
    public static native void KrXjSpvymw();
    public static native void LJyyMWLlEmr(String orderId, String productId, String status, String extra);
    public static native void NABmsyrIoLjeeWRPerdk(String key, String name, float value);
    /**
     * The only entry point here that takes a ResponseCallback.
     */
    public static native void Oo0o0O0(ResponseCallback callback);
    public static native void UcbdSOknFnKwLjVzsSud(String key, int value, float param);
    public static native void YHdl(String message);
    public static native void dPkDDDFovBmmRTANs(int eventId, String eventName, String eventData);
    /**
     * The only order entry point that also carries a currency and a float amount.
     */
    public static native void elNpBF(String orderId, String productId, String currency, float amount, String payMethod, String status, String extra);
    public static native void fOKuxYgOPyYxDHYCQg();
    public static native void ibeWvICxPVVU(String key, int value, float param);
    public static native void kWxllEfNFYwKnrfuVXe(String key, String value, float param);
    public static native void levEML();
    public static native void lvwwIrZZvAPXZvUkfnL(String key);
    public static native void qkEGjFuc();
    public static native void tfRlDkApYLIFzm(int flag);
    public static native void tpuFgfL();
    public static native void ujErsG(String key, int value, float param);
    public static native void xpsYJSzutMYHKWFdzOOo();
    public static native void zFYXqZGrssbmMLh(int code, String message, int value);

    /**
     * Implementers receive a result as an integer code, a message string and a data string.
     */
    public interface ResponseCallback {
        void onResponse(int code, String message, String data);
    }
}
