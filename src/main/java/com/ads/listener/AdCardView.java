/*
 * Ad card view built on AdBannerView that keeps its text, container and image widgets plus several
 * counters in public fields, with most behaviour in native methods. Static accessors expose those
 * fields, along with the inherited eventSink, adRequest and adBitmap, to code outside the
 * instance. Privacy, permission and introduce clicks go from static perform methods to private
 * handlers, and each handler reports its own GuideType and the clicked view to the event sink.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.admodel.NativeAd;
import com.adsdk.core.ads.AdEventSink;
import com.adsdk.core.ads.AdViewSpec;
import com.example.ads.nativead.GuideType;
import com.ads.banner.AdBannerView;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.core.nativebridge.AdSource;

import java.util.List;

public class AdCardView extends AdBannerView {
    public int currentBelow;
    public int visibilityState;
    public View headerView;
    public View footerView;
    public TextView badgeText;
    public FrameLayout iconContainer;
    public TargetResolver targetResolver;
    public TextView bodyText;
    public TextView introText;
    public TextView skipText;
    public TextView countdownText;
    public TextView buttonText;
    public int loadAttempt;
    public TextView titleText;
    public int scrollY;
    public int retryCount;
    public View imageStrip;
    public NativeAd adItem;
    public TextView labelText;
    public int countdownSeconds;
    public LinearLayout cardContainer;
    public TextView hintText;
    /**
     * Read by getClickCount and advanced by incrementClickCount.
     */
    public int clickCount;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(188);
    }

    /**
     * Only forwards to AdBannerView, so every view field here starts null and every int counter
     * starts at zero.
     */
    public AdCardView(@NonNull Context context, @NonNull AdEventSink eventSink) {
        super(context, eventSink);
    }

    public static int getRetryCount(AdCardView cardView) {
        return cardView.retryCount;
    }

    /**
     * Static bridge to the private onPermissionClick; a null card throws NullPointerException.
     */
    public static void performPermissionClick(AdCardView cardView, View view) {
        cardView.onPermissionClick(view);
    }

    public static AdEventSink getEventSink(AdCardView cardView) {
        return cardView.eventSink;
    }

    /**
     * getAdRequest, adRequestOf, getRequest, requestOf, currentRequest, currentAdRequest and
     * requestFor all return the same inherited adRequest field.
     */
    public static AdRequest getAdRequest(AdCardView cardView) {
        return cardView.adRequest;
    }

    public static AdRequest adRequestOf(AdCardView cardView) {
        return cardView.adRequest;
    }

    /**
     * Post-increment returns the value before adding one, so with clickCount at 0 the call returns
     * 0 and leaves the field at 1.
     */
    public static int incrementClickCount(AdCardView cardView) {
        return cardView.clickCount++;
    }

    public static FrameLayout getIconContainer(AdCardView cardView) {
        return cardView.iconContainer;
    }

    public static Bitmap getAdBitmap(AdCardView cardView) {
        return cardView.adBitmap;
    }

    public static int getClickCount(AdCardView cardView) {
        return cardView.clickCount;
    }

    public static View getImageStrip(AdCardView cardView) {
        return cardView.imageStrip;
    }

    public static void performPrivacyClick(AdCardView cardView, View view) {
        cardView.onPrivacyClick(view);
    }

    public static AdRequest getRequest(AdCardView cardView) {
        return cardView.adRequest;
    }

    public static AdRequest requestOf(AdCardView cardView) {
        return cardView.adRequest;
    }

    /**
     * Writes the inherited adBitmap field and returns the same bitmap, so a caller can store and
     * use it in one expression.
     */
    public static Bitmap setAdBitmap(AdCardView cardView, Bitmap bitmap) {
        cardView.adBitmap = bitmap;
        return bitmap;
    }

    public static AdRequest currentRequest(AdCardView cardView) {
        return cardView.adRequest;
    }

    public static TargetResolver getTargetResolver(AdCardView cardView) {
        return cardView.targetResolver;
    }

    public static AdRequest currentAdRequest(AdCardView cardView) {
        return cardView.adRequest;
    }

    /**
     * Sends GuideType.PRIVACY and the clicked view to the sink; the permission and introduce
     * handlers below do the same with their own GuideType.
     */
    private void onPrivacyClick(View view) {
        eventSink.onViewClick(GuideType.PRIVACY, view);
    }

    public static View getFooterView(AdCardView cardView) {
        return cardView.footerView;
    }

    public static AdRequest requestFor(AdCardView cardView) {
        return cardView.adRequest;
    }

    public static void performIntroduceClick(AdCardView cardView, View view) {
        cardView.onIntroduceClick(view);
    }

    private void onPermissionClick(View view) {
        eventSink.onViewClick(GuideType.PERMISSION, view);
    }

    private void onIntroduceClick(View view) {
        eventSink.onViewClick(GuideType.INTRODUCE, view);
    }

    public final native void O0O0O();

    public final native void O0OOOOo();

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    public native TextView O0ooo0();

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View parentView);

    public native NativeAd Oo0OOo0();

    @Override
    public native void Oo0o0O0();

    public final native void OoO();

    public final native void OoOOoo(NativeAd ad, Bitmap bitmap);

    @Override
    public native void OooOO();

    public final native void o0O0O0o0();

    @Override
    public native void o0O0o0oo(AdSource source, String message);

    public native AdViewSpec o0OOOo0();

    /**
     * Takes a TargetResolver, the same type as the targetResolver field that getTargetResolver
     * returns.
     */
    public native void o0o0oo(TargetResolver resolver);

    public final native void o0oo0oo(NativeAd ad);

    @Override
    public native String oOOo0O0();

    @Override
    public native void onClick();

    @Override
    public native void ooO0O(int state);

    public final native void ooOOOo0();

    public final native void ooo0ooO0(NativeAd ad, FrameLayout.LayoutParams layoutParams);

    public native List<View> ooooo0O0();
}
