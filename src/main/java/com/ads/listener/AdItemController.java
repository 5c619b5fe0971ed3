/*
 * Ad item view on AdBannerView whose Java click routing picks one of three native actions from the
 * text of the clicked TextView. enabledFlag starts true, and the layout, rendering and the actions
 * themselves are native.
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
import com.ads.banner.AdBannerView;

import stringcodec.StringDecoderA;
import stringcodec.StringDecoderB;

public class AdItemController extends AdBannerView {
    public NativeAd adItem;
    public FrameLayout itemContainer;
    public LinearLayout itemLayout;
    public boolean enabledFlag = true;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(254);
    }

    public AdItemController(@NonNull Context context, @NonNull AdEventSink eventSink) {
        super(context, eventSink);
    }

    /**
     * The clicked view must be a TextView, or the cast throws ClassCastException; its current text
     * is compared against two strings per branch.
     */
    private void handleClick(View view) {
        TextView textView = (TextView) view;
        String text = textView.getText().toString();
        // Branches are tested in order and the first match wins, so a text that equals strings in
        // two branches runs only the earlier action; a text that matches none of the six strings
        // does nothing.
        if (StringDecoderA.decode(new byte[]{}, 9).equals(text) || StringDecoderA.decode(new byte[]{}, 8).equals(text)) {
            o0ooOOoo(view);
        } else if (StringDecoderB.decode(new byte[]{}, 67).equals(text) || StringDecoderB.decode(new byte[]{}, 216).equals(text)) {
            ooOooOO(view);
        } else if (StringDecoderA.decode(new byte[]{}, 242).equals(text) || StringDecoderA.decode(new byte[]{}, 238).equals(text)) {
            OOoooOO(view);
        }
    }

    /**
     * Static entry to the private handleClick for code outside the instance.
     */
    public static void dispatchClick(AdItemController controller, View view) {
        controller.handleClick(view);
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View parentView);

    public native void OOo0o(LinearLayout layout);

    public final native void OOoooOO(View view);

    @Override
    public native void OooOO();

    public final native void o0ooOOoo(View view);

    @Override
    public native String oOOo0O0();

    public final native void ooOooOO(View view);
}
