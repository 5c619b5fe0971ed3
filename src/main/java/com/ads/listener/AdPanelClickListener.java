/*
 * Click listener that holds one AdPanelView, fixed at construction, for its native onClick to act
 * on.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class AdPanelClickListener implements View.OnClickListener {
    public final AdPanelView panelView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(73);
    }

    public AdPanelClickListener(AdPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public native void onClick(View view);
}
