/*
 * A Runnable whose native run works with the host, an express ad view and a content view captured
 * at construction. Because the fields are final, each task carries one fixed set of views however
 * often it is run.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class ExpressViewTask implements Runnable {

    @Override
    public native void run();

    public final AdVideoHost host;
    public final VivoNativeExpressView expressView;
    public final View contentView;

    static {
        t8obGCBRSN.classesInit0(59);
    }

    public ExpressViewTask(AdVideoHost host, VivoNativeExpressView expressView, View contentView) {
        this.host = host;
        this.expressView = expressView;
        this.contentView = contentView;
    }
}
