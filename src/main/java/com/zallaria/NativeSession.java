/*
 * Holds process-wide payment session state and a large set of static native entry points. The two
 * public wrappers, dispatchEvent and dispatchNotice, are the public routes to the private natives
 * that take a PayItem and a Settings. The static initializer first runs
 * t8obGCBRSN.classesInit0(417) and then creates the listeners list, so the list exists before any
 * method of the class can be called.
 */
package com.zallaria;

import android.support.util.t8obGCBRSN;

import com.pay.base.model.PayItem;
import com.pay.sdk.JiT.PayCallback;
import com.pay.sdk.JiT.Settings;
import com.pay.sdk.JiT.SettingsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeSession {
    /**
     * Static, so one SettingsListener is shared by every user of the class.
     */
    public static SettingsListener handler;
    /**
     * Non-null once the class is initialized; ArrayList itself does no synchronization, so
     * concurrent access needs outside coordination.
     */
    public static List<PayCallback> listeners;

    static {
        t8obGCBRSN.classesInit0(417);
        listeners = new ArrayList<>();
    }

    public static native void CGPsuXIcmjWTuGqXVU(String value);

    public static native void EyZPVp(String name, String key, int type, String value, String tag, String extra, int code, int flags, String data);

    public static native int GNNqZkqLLcnkRrl();

    public static native void HGOwHyN(String value);

    public static native void IruRnzGUfBpvoGkS(String value);

    public static native void MAuW();

    public static native void Nyzj();

    private static native void O0o0Oo0(Settings settings);

    public static native void OYVbtUWTXNXlpRu(HashMap<String, String> params);

    /**
     * Public wrapper that lets outside code reach the private native oOOo0O0 with a PayItem.
     */
    public static void dispatchEvent(PayItem item) {
        oOOo0O0(item);
    }

    public static native void OooOo0(PayCallback callback);

    public static native void RnSURXKKrILbCe(String value);

    public static native boolean TisRu(String key);

    public static native void UTGyMQdhfqhXChQufk();

    public static native void WFfETKrQNqnX(String name, int code, int status, String message, String extra);

    public static native void WvosdIMOPwZlYWKfU();

    public static native void YbwloH();

    public static native void cFAI(int level, String message);

    public static native void cUSyVHqgxWORcrQGqelt(int value);

    public static native void ctMTZmqkyiDmwWpRQy(HashMap<String, String> params);

    public static native void eMQHsnfOu(boolean enabled);

    public static native boolean fjJpeePcnl();

    public static native void gQNg(int value);

    public static native boolean iMXWtuEtktPMqHsyNy();

    public static native int jwpivI();

    public static native void kNqhfhNCb(HashMap<String, String> params);

    public static native void o0O0o0oo(SettingsListener listener);

    private static native void oOOo0O0(PayItem item);

    /**
     * Follows the same pattern as dispatchEvent, passing a Settings object to the private native
     * O0o0Oo0.
     */
    public static void dispatchNotice(Settings settings) {
        O0o0Oo0(settings);
    }

    public static native void pMxSFO();

    public static native boolean pzkZBClpcPRCn();

    public static native void snDZGNUDFPKs();

    public static native int tsqNiq();

    public static native void yBmdlkJc(int value);
}
