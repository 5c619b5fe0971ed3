/*
 * Global-layout listener for a PrivacyPolicyView; it keeps fixed sizing inputs from the
 * constructor and mutable fields that its native onGlobalLayout can update across layout passes.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.ViewTreeObserver;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * lastWidth and lastHeight are not set by the constructor and begin at the int default of
     * zero.
     */
    public int lastWidth;
    public int lastHeight;
    public final PrivacyPolicyView privacyView;
    /**
     * The sizing arguments are final, so changing any of them needs a new listener instance.
     */
    public final int baseSize;
    public final int offsetB;
    public final int offsetA;
    public final int offsetC;
    public final float scaleH;
    public final float scaleW;
    public final int pad;
    public final int edge;
    public int widthState;
    public int heightState;

    static {
        t8obGCBRSN.classes2Init0(49);
    }

    public LayoutSizeListener(PrivacyPolicyView privacyView, int baseSize, int offsetB, int offsetA, int offsetC,
                              float scaleH, float scaleW, int pad, int edge) {
        this.privacyView = privacyView;
        this.baseSize = baseSize;
        this.offsetB = offsetB;
        this.offsetA = offsetA;
        this.offsetC = offsetC;
        this.scaleH = scaleH;
        this.scaleW = scaleW;
        this.pad = pad;
        this.edge = edge;
        this.widthState = 0;
        this.heightState = 0;
    }

    @Override
    public native void onGlobalLayout();
}
