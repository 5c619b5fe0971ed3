package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public final class PolicyClickListener implements View.OnClickListener {
    public final PolicyView owner;

    static {
        t8obGCBRSN.classes2Init0(102);
    }

    public PolicyClickListener(PolicyView owner) {
        this.owner = owner;
    }

    @Override
    public final native void onClick(View view);
}
