package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA device-id SDK's helper (miit_mdid, not on Maven Central). Called members
 * only: com.vivo.mobilead.identifier.IdentifierManager starts it with a listener. No id provider
 * is present, so the listener is never called and the call returns -1 (not started).
 */
public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return -1;
    }
}
