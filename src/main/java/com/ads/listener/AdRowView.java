/*
 * Row-style ad view on AdBannerView with private widget, listener and bitmap fields. Its Java code
 * exposes only the inherited adRequest, a cached bitmap and an empty-string constant through
 * static accessors, while layout building and rendering are native.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.admodel.NativeAd;
import com.adsdk.core.ads.AdEventSink;
import com.ads.banner.AdBannerView;
import com.adsdk.nativebridge.AdRequest;

public class AdRowView extends AdBannerView {
    /**
     * It is assigned in the static block rather than in its declaration, so it is not a
     * compile-time constant and reads of it go through the field.
     */
    private static final String EMPTY_TEXT;
    private View iconView;
    private Bitmap cachedBitmap;
    private NativeAd adItem;
    private RelativeLayout rowLayout;
    private ImageView thumbView;
    private View.OnClickListener clickListener;
    private ImageView badgeView;

    static {
        EMPTY_TEXT = "";
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(197);
    }

    public AdRowView(@NonNull Context context, AdEventSink eventSink) {
        super(context, eventSink);
    }

    /**
     * getAdRequest and adRequestOf both return the same inherited adRequest field.
     */
    public static AdRequest getAdRequest(AdRowView rowView) {
        return rowView.adRequest;
    }

    private native void OOO0o0(NativeAd ad, Bitmap bitmap);

    public static AdRequest adRequestOf(AdRowView rowView) {
        return rowView.adRequest;
    }

    public static String getEmptyText() {
        return EMPTY_TEXT;
    }

    /**
     * Stores the bitmap and returns it for use in one expression; getCachedBitmap reads the same
     * field back.
     */
    public static Bitmap setCachedBitmap(AdRowView rowView, Bitmap bitmap) {
        rowView.cachedBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getCachedBitmap(AdRowView rowView) {
        return rowView.cachedBitmap;
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View parentView);

    public native RelativeLayout OOo0o();

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    @Override
    public native String oOOo0O0();
}
