package com.velvovik;

import android.support.util.t8obGCBRSN;

public class EventBridge {

    private static ResponseCallback callback;

    static {
        t8obGCBRSN.classesInit0(27);
    }

    public static native void Oo0o0O0(ResponseCallback callback);

    public static native void BrOwrbeEewCPq(int type);

    public static native void DDVeG(int size, int count);

    public static native void SdSodM(int flags, int serverId);

    public static native void uxrqCKTOxGiPu(int i, float f);

    public static native void dWcBBTnmkjoVGMBnfhY();

    public static native void dxlIdNvZmM();

    public static native void eVdQWPqlQQNce();

    public static native void hlMGIiTsSieZx();

    public static native void xbXSlh();

    public static native void iFpCXUOFIxdEuqoTsO(String roomId, String openId, String L3, String cert);

    public static native void pWxJBd(int state);

    public static native void CADFWuwjNUIdQ(int eventId, String L1, String L2);

    public interface ResponseCallback {
        void onResponse(int eventId, String L1, String L2);
    }
}
