/*
 * Runnable tied to one PrivacyPolicyView, so its native run can work on that view whenever it is
 * posted or executed.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

public class PrivacyLoadTask implements Runnable {
    public final PrivacyPolicyView privacyView;

    static {
        t8obGCBRSN.classes2Init0(155);
    }

    public PrivacyLoadTask(PrivacyPolicyView privacyPolicyView) {
        this.privacyView = privacyPolicyView;
    }

    @Override
    public native void run();
}
