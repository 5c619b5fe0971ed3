/*
 * A policy and guide view built on AdBannerView: native methods lay out the content, bind an
 * AspectRatio and Bitmap, and fill the text and icon fields, while small Java methods route clicks
 * and expose inherited state. Clicks on the introduction, permission and privacy items each reach
 * adConfig.onViewClick with the matching GuideType, so the config decides what each one does. The
 * cached bitmap, retry count and layout state are held in public fields.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.media.AspectRatio;
import com.example.ads.nativead.GuideType;
import com.ads.banner.AdBannerView;
import com.app.ads.ui.AdEventSink;
import com.adsdk.nativebridge.AdRequest;
import com.app.ads.model.AdConfig;

import codec.StringDecoderA;

public class PolicyView extends AdBannerView {
    public ViewGroup contentContainer;
    public LinearLayout buttonLayout;
    public Bitmap cachedBitmap;
    public AspectRatio adData;
    public int retryCount;
    public int layoutState;

    /**
     * Field initializers run after AdBannerView's constructor returns, so labelText is still null
     * during that constructor.
     */
    public final String labelText = StringDecoderA.decode(new byte[]{}, 173);

    public TextView titleView;
    public TextView headerText;
    public TextView footerText;
    public TextView introTextView;
    public TextView ctaText;
    public TextView privacyTextView;
    public TextView descriptionText;
    public TextView permissionTextView;
    public TextView actionText;

    public ImageView iconView;

    static {
        t8obGCBRSN.classes2Init0(93);
    }

    public PolicyView(Context context, AdEventSink eventSink) {
        super(context, eventSink);
    }

    /**
     * Static wrappers like this let code outside the class reach the private click handlers.
     */
    public static void dispatchPermissionClick(PolicyView view, View v) {
        view.onPermissionClick(v);
    }

    /**
     * Needs adConfig to be set, otherwise the call throws NullPointerException.
     */
    private void onIntroduceClick(View view) {
        this.adConfig.onViewClick(GuideType.INTRODUCE, view);
    }

    /**
     * Both getAdParam variants return the same inherited adParam reference.
     */
    public static AdRequest getAdParam(PolicyView view) {
        return view.adParam;
    }

    public static Bitmap getCachedBitmap(PolicyView view) {
        return view.cachedBitmap;
    }

    /**
     * Returns the bitmap it stored, so the caller can assign and use it in one expression.
     */
    public static Bitmap setCachedBitmap(PolicyView view, Bitmap bitmap) {
        view.cachedBitmap = bitmap;
        return bitmap;
    }

    public static void dispatchIntroduceClick(PolicyView view, View v) {
        view.onIntroduceClick(v);
    }

    private void onPermissionClick(View view) {
        this.adConfig.onViewClick(GuideType.PERMISSION, view);
    }

    public static AdRequest getAdParam2(PolicyView view) {
        return view.adParam;
    }

    private void onPrivacyClick(View view) {
        this.adConfig.onViewClick(GuideType.PRIVACY, view);
    }

    public static void dispatchPrivacyClick(PolicyView view, View v) {
        view.onPrivacyClick(v);
    }

    @Override
    public native void OOO0o0OO(View contentParent);

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native void OooOO();

    @Override
    public native void OooOo0(AdConfig adConfig);

    @Override
    public native void Oo0o0O0();

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void o0O0o0oo(AdConfig config, String message);

    @Override
    public native String oOOo0O0();

    public final native void O0ooOOO0(AspectRatio adData, Bitmap bitmap);

    public final native void O0O0O0oo();

    public final native void OOooOOo0();

    public native void OOO0oO0(LinearLayout footer);

    public final native void OooOo();

    public final native void o0oooO();
}
