package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.ViewTreeObserver;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class NativeVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NativeAdManager manager;
    public final NativeVideoView videoView;
    public final VivoNativeAdContainer container;

    static {
        t8obGCBRSN.classesInit0(575);
    }


    public NativeVideoLayoutListener(NativeAdManager nativeAdManager, NativeVideoView nativeVideoView,
                                     VivoNativeAdContainer vivoNativeAdContainer) {
        manager = nativeAdManager;
        videoView = nativeVideoView;
        container = vivoNativeAdContainer;
    }


    @Override
    public native void onGlobalLayout();
}
