/*
 * Final click listener holding one PrivacyPolicyView set at construction; its click handling is
 * native and the class cannot be subclassed.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyView policyView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(196);
    }

    public PrivacyPolicyClickListener(PrivacyPolicyView policyView) {
        this.policyView = policyView;
    }

    @Override
    public final native void onClick(View view);
}
