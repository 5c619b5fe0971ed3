/*
 * Click listener holding one PrivacyPolicyView; its onClick is native, and the static block runs
 * at class load before any click reaches it.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyPolicyView privacyView;

    static {
        t8obGCBRSN.classes2Init0(26);
    }

    public PrivacyClickListener(PrivacyPolicyView privacyView) {
        this.privacyView = privacyView;
    }

    @Override
    public native void onClick(View view);
}
