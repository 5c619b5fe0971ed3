/*
 * Registration callback for a native ad. When registerAd is called with the ad's view ids, the
 * views that should take clicks and the creative's layout params, native code handles them
 * together with the AdHost and NativeAdImpl held from construction.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.FrameLayout;

import com.example.ads.nativead.AdViewIds;
import com.example.ads.nativead.NativeAdImpl;
import com.example.ads.nativead.AdViewRegisterListener;

import java.util.List;

/**
 * 广告容器注册回调
 */
public class NativeAdRegistrar implements AdViewRegisterListener {

    @Override
    public native void registerAd(AdViewIds viewInfo, List<View> clickViewList, FrameLayout.LayoutParams creativeViewInfo);

    public final AdHost host;
    public final NativeAdImpl nativeBean;

    static {
        t8obGCBRSN.classesInit0(151);
    }

    public NativeAdRegistrar(AdHost host, NativeAdImpl nativeBean) {
        this.host = host;
        this.nativeBean = nativeBean;
    }
}
