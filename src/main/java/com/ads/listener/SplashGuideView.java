/*
 * Splash guide that shows two native ad cards. The constructor looks up the ad requests for a
 * position id and resolves the first two to NativeAdImpl units. It tags both units with extras,
 * wraps them in AdCardViews, inflates the layout and wires the skip button and the first
 * container. The skip button stays hidden until a delay derived from the first request has passed;
 * the other AdViewActions hooks are native.
 */
package com.ads.listener;

import res.LayoutIds;
import res.ViewIds;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.util.t8obGCBRSN;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.adsdk.core.ui.banner.AdLoadResult;
import com.ads.banner.AdViewActions;
import com.example.ads.nativead.NativeAdImpl;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;
import com.adsdk.nativebridge.AdManager2;

import java.util.List;

import codec.StringDecoderA;
import codec.StringDecoderB;

public class SplashGuideView extends FrameLayout implements AdViewActions {
    public Context context;
    public LinearLayout secondContainer;
    public LinearLayout firstContainer;
    public ImageView skipButton;
    public AdCardView firstCard;
    public AdCardView secondCard;
    public NativeAdImpl firstAdUnit;
    public NativeAdImpl secondAdUnit;
    public SplashGuideView self;
    /**
     * Must hold at least two requests: the constructor reads indices 0 and 1, so a shorter list
     * throws IndexOutOfBoundsException.
     */
    public List<AdRequest> adList;
    /**
     * firstDelay and secondDelay come from getRetryLimit of the first and second requests.
     */
    public int firstDelay;
    public int secondDelay;
    public View rootView;
    public int remainingSeconds;

    static {
        t8obGCBRSN.classes2Init0(224);
    }

    public SplashGuideView(@NonNull Context context, String posId) {
        super(context);
        this.context = context;
        this.adList = AdManager2.getInstance().getRequests(posId);
        AdRequest item1 = this.adList.get(0);
        // The cast throws ClassCastException if findNativeAd returns another ad type, and a null
        // result fails later at the putExtra lines.
        this.firstAdUnit = (NativeAdImpl) AdManager2.getInstance().findNativeAd(item1);
        this.firstDelay = item1.getRetryLimit();
        AdRequest item2 = this.adList.get(1);
        this.secondDelay = item2.getRetryLimit();
        this.secondAdUnit = (NativeAdImpl) AdManager2.getInstance().findNativeAd(item2);
        // The extras are set before the cards are built from these ad units.
        this.firstAdUnit.getExtras().putExtra(StringDecoderB.decode(new byte[]{}, 41), StringDecoderA.decode(new byte[]{}, 243));
        this.secondAdUnit.getExtras().putExtra(StringDecoderA.decode(new byte[]{}, 143), StringDecoderA.decode(new byte[]{}, 11));
        this.firstCard = new AdCardView(context, this.firstAdUnit);
        this.secondCard = new AdCardView(context, this.secondAdUnit);
        // Inflated with a null parent, so the XML root's layout params are not applied, and the
        // constructor does not attach rootView to this FrameLayout.
        this.rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.splashGuide, null);
        this.firstContainer = (LinearLayout) this.rootView.findViewById(ViewIds.firstContainer);
        this.secondContainer = (LinearLayout) this.rootView.findViewById(ViewIds.secondContainer);
        // Color.parseColor throws IllegalArgumentException if a decoded string is not a valid
        // color.
        this.firstCard.setBackgroundColor(Color.parseColor(StringDecoderB.decode(new byte[]{}, 217)));
        this.secondCard.setBackgroundColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 127)));
        setBackgroundColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 88)));
        this.skipButton = (ImageView) this.rootView.findViewById(ViewIds.skipButton);
        this.skipButton.setOnClickListener(new SkipClickListener(this));
        this.firstContainer.setOnClickListener(new ActionClickListener2(this));
        // INVISIBLE rather than GONE keeps the button's space in the layout while it waits.
        this.skipButton.setVisibility(View.INVISIBLE);
        // 有延迟时稍后再显示跳过按钮，否则立即显示
        int firstDelayMillis = OOo0o0O0(this.adList.get(0));
        if (firstDelayMillis > 0) {
            // new Handler() binds to the calling thread's Looper, so the constructor must run on a
            // thread that has one.
            new Handler().postDelayed(new DelayedActionRunnable(this), (long) firstDelayMillis);
        } else if (this.skipButton != null) {
            this.skipButton.setVisibility(View.VISIBLE);
        }
    }

    public final native void OOOOOo0();

    public native int OOo0o0O0(AdRequest request);

    public native boolean Oo0Ooo(String posId);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOo0(AdViewHost host);

    public native boolean o0oOOO0(String first, String second);

    @Override
    public native void onClick();

    @Override
    public native void ooOOOO0(AdLoadResult result);
}
