package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public final class PolicyClickListener implements View.OnClickListener {
    public final AdCardView cardView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(189);
    }

    public PolicyClickListener(AdCardView adCardView) {
        this.cardView = adCardView;
    }

    @Override
    public final native void onClick(View view);
}
