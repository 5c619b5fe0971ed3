/*
 * Runs native onGlobalLayout each time the view tree it is registered on lays out. It has access
 * to the RewardVideoHolder given at construction.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public native void onGlobalLayout();

    public final RewardVideoHolder host;

    static {
        t8obGCBRSN.classesInit0(375);
    }

    public LayoutListener(RewardVideoHolder host) {
        this.host = host;
    }
}
