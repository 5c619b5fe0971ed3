/*
 * Final click listener holding a PrivacyPolicyView; its click handling sits in a native onClick
 * that no subclass can replace, because both class and method are final.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public final class FinalPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyView owner;

    static {
        t8obGCBRSN.classes2Init0(150);
    }

    public FinalPolicyClickListener(PrivacyPolicyView owner) {
        this.owner = owner;
    }

    @Override
    public final native void onClick(View view);
}
