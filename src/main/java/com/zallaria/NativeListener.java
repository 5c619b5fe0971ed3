/*
 * Implements PayCallback with both callback methods native, so every payment event handled here
 * goes into native code.
 */
package com.zallaria;

import android.support.util.t8obGCBRSN;

import com.pay.base.model.PayItem;
import com.pay.sdk.JiT.PayCallback;
import com.pay.sdk.JiT.Settings;

public class NativeListener implements PayCallback {
    static {
        t8obGCBRSN.classesInit0(612);
    }

    @Override
    public native void Oo0o0O0(Settings settings);

    @Override
    public native void ooOOOO0(PayItem payItem);
}
