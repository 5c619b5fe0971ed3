/*
 * A splash ad view on top of AdBannerView whose layout, bitmap binding and countdown handling run
 * natively; the Java side keeps the root view, title, content layout, ad data, closed flag and a
 * CountDownTimer in public fields. SplashCountdownTimer and SplashAdClickListener each hold one
 * instance, and the two static accessors return the title view and the inherited adParam.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirio.BadgeLayout;
import com.media.AspectRatio;
import com.ads.banner.AdBannerView;
import com.app.ads.ui.AdEventSink;
import com.adsdk.nativebridge.AdRequest;
import com.app.ads.model.AdConfig;

public class SplashAdView extends AdBannerView {
    public ViewGroup rootView;
    public TextView titleView;
    public LinearLayout contentLayout;
    public AspectRatio adData;
    public boolean closed;
    public CountDownTimer countdownTimer;

    static {
        t8obGCBRSN.classes2Init0(173);
    }

    public SplashAdView(Context context, AdEventSink eventSink) {
        super(context, eventSink);
    }

    /**
     * Both accessors return the stored reference as it is, null if the field is not yet assigned.
     */
    public static TextView getTitleView(SplashAdView view) {
        return view.titleView;
    }

    public static AdRequest getAdInfo(SplashAdView view) {
        return view.adParam;
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View container);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    @Override
    public native void o0O0o0oo(AdConfig config, String message);

    @Override
    public native String oOOo0O0();

    public final native void ooOooOO();

    public final native void OOOO(AspectRatio adData, Bitmap bitmap);

    public final native void o0ooOOoo(BadgeLayout logoView);
}
