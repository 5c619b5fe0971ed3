/*
 * ResultCallback implementation whose onResult is native; flag and string pass straight to native
 * code.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class ResultCallbackImplA implements ResultCallback {
    static {
        t8obGCBRSN.classesInit0(373);
    }

    @Override
    public native void onResult(boolean z, String string);
}
