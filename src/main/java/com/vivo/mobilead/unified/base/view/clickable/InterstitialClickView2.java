/*
 * An interstitial ad view that records where the last touch was lifted and uses it to report
 * clicks. The constructor registers the view as its own click listener, onTouchEvent stores raw
 * and view-relative coordinates from each ACTION_UP, and onClick builds an exposure config from
 * them, reports it and passes it to the listener set through setOnADWidgetClickListener. All four
 * coordinates start at 0, so a click that arrives before any up event is reported at 0,0.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.interstitial.view.InterstitialAdView;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class InterstitialClickView2 extends InterstitialAdView implements S1View {
    /**
     * Set only through setOnADWidgetClickListener; while it is null, clicks are still reported but
     * not delivered.
     */
    private AdClickListener clickListener;
    private int clickX = 0;
    private int clickY = 0;
    private int rawX = 0;
    private int rawY = 0;
    private String fillerText = StringDecoderB.decode(new byte[]{68}, 117);
    private String fillerLabel = StringDecoderB.decode(new byte[]{-6}, 200);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 65);

    public InterstitialClickView2(Context context) {
        super(context);
        // Without this registration, ordinary view clicks would not reach onClick.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AdExposureConfig config = new AdExposureConfig();
        // Any Exception while building or reporting is swallowed; if the build failed, the
        // listener gets the default config instead.
        try {
            config = AdExposureConfig.create(
                    rawX,
                    rawY,
                    clickX,
                    clickY,
                    false,
                    ClickMode.CLICK)
                    .setArea(NativeManager.getInstance().getArea(view))
                    .setJump(NativeManager.getInstance().handlerJump(view));
            ClickReporter.report(view, config);
        } catch (Exception ignored) {
        }
        if (clickListener != null) {
            clickListener.onClick(view, config);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Raw values are screen coordinates while getX and getY are relative to this view; the
            // int cast truncates, so 120.7 becomes 120.
            this.rawX = (int) event.getRawX();
            this.rawY = (int) event.getRawY();
            this.clickX = (int) event.getX();
            this.clickY = (int) event.getY();
        }
        // The coordinates are stored before the superclass handles the event, so a click it
        // dispatches from this up event reads the new values.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(AdClickListener adWidgetClickListener) {
        this.clickListener = adWidgetClickListener;
    }
}
