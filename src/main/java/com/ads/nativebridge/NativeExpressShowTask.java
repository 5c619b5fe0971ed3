package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressShowTask implements Runnable {

    public final NativeExpressAdListener listener;
    public final String adKey;
    public final View view;
    public final VivoNativeExpressView expressView;

    static {
        t8obGCBRSN.classesInit0(398);
    }


    public NativeExpressShowTask(NativeExpressAdListener nativeExpressAdListener, String s, View view,
                                 VivoNativeExpressView vivoNativeExpressView) {
        listener = nativeExpressAdListener;
        adKey = s;
        this.view = view;
        expressView = vivoNativeExpressView;
    }


    @Override
    public native void run();
}
