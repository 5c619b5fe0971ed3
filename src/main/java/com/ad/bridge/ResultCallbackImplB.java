/*
 * Another ResultCallback with a native onResult and its own class initializer call, separate from
 * ResultCallbackImplA.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class ResultCallbackImplB implements ResultCallback {
    static {
        t8obGCBRSN.classesInit0(132);
    }

    @Override
    public native void onResult(boolean z, String string);
}
