/*
 * An AdBannerView subclass whose rendering and state methods run natively, holding the root
 * layout, content frame, loading view, loading text and ad frame in public fields.
 */
package com.ads.listener;

import app.core.NativeLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ads.banner.AdBannerView;
import com.app.ads.ui.AdEventSink;

import codec.StringDecoderA;
import codec.StringDecoderB;

public class LoadingAdView extends AdBannerView {
    public LinearLayout rootLayout;
    public FrameLayout contentFrame;
    public View loadingView;
    public TextView loadingText;
    public FrameLayout adFrame;

    static {
        t8obGCBRSN.classes2Init0(10);
    }

    public LoadingAdView(@NonNull Context context, AdEventSink eventSink) {
        super(context, eventSink);
        // Logs a tag and a message, both decoded from byte arrays, with the event sink appended;
        // string concatenation prints a null sink as the text null instead of throwing.
        NativeLog.log(StringDecoderB.decode(new byte[]{}, 244), StringDecoderA.decode(new byte[]{}, 128) + eventSink);
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View container);

    @Override
    public native void OooOO();

    @Override
    public native String oOOo0O0();
}
