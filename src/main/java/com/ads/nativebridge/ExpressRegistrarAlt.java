/*
 * Registration callback for an express ad that receives AdViewIds rather than a ViewGroup. It also
 * gets the list of click views and the creative's layout params. The native registerAd handles
 * them with the AdVideoHost and the express view held in final fields.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.example.ads.nativead.AdViewIds;
import com.example.ads.nativead.AdViewRegisterListener;

import java.util.List;

/**
 * 广告容器注册回调
 */
public class ExpressRegistrarAlt implements AdViewRegisterListener {

    @Override
    public native void registerAd(AdViewIds viewInfo, List<View> clickViewList, FrameLayout.LayoutParams creativeViewInfo);

    public final AdVideoHost host;
    public final VivoNativeExpressView expressView;

    static {
        t8obGCBRSN.classesInit0(495);
    }

    /**
     * Both arguments are stored as given, with no null check, so a null here reaches the native
     * registerAd unchanged.
     */
    public ExpressRegistrarAlt(AdVideoHost host, VivoNativeExpressView expressView) {
        this.host = host;
        this.expressView = expressView;
    }
}
