/*
 * Registration callback for an express ad. registerAd receives a container ViewGroup, the views
 * meant to take clicks and the layout params for the creative. Native code handles these together
 * with the host and express view stored at construction.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.example.ads.nativead.ViewGroupAdRegisterListener;

import java.util.List;

/**
 * 广告容器注册回调
 */
public class ExpressRegistrar implements ViewGroupAdRegisterListener {

    @Override
    public native void registerAd(ViewGroup viewInfo, List<View> clickViewList, FrameLayout.LayoutParams creativeViewInfo);

    public final AdVideoHost host;
    /**
     * Fixed at construction, so each registrar serves one express view for its whole life.
     */
    public final VivoNativeExpressView expressView;

    static {
        t8obGCBRSN.classesInit0(315);
    }

    public ExpressRegistrar(AdVideoHost host, VivoNativeExpressView expressView) {
        this.host = host;
        this.expressView = expressView;
    }
}
