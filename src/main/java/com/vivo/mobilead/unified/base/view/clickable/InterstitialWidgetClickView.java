/*
 * An interstitial view that keeps its own touch coordinates and its own click listener.
 * onTouchEvent saves where the finger was lifted. onClick, which the constructor wires to this
 * view, builds an AdExposureConfig from those coordinates plus NativeManager's area and jump
 * values. It reports the config and passes it to widgetClickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.interstitial.view.InterstitialBaseView;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class InterstitialWidgetClickView extends InterstitialBaseView implements S8View {

    /**
     * All four coordinates start at 0, so a click that arrives with no earlier ACTION_UP seen here
     * is reported at 0,0.
     */
    private int localX = 0;
    private int localY = 0;
    private int rawX = 0;
    private int rawY = 0;
    private String tag = StringDecoderA.decode(new byte[]{}, 39);
    private String label = StringDecoderA.decode(new byte[]{}, 186);
    private String note = StringDecoderB.decode(new byte[]{-46}, 231);

    public InterstitialWidgetClickView(Context context) {
        super(context);

        // Registering itself as the click listener routes taps on this view to onClick below.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig adExposureConfig = new AdExposureConfig();
        // Exceptions are swallowed. If building fails, the listener gets the default-constructed
        // config.
        try {
            adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                    .setArea(NativeManager.getInstance().getArea(v))
                    .setJump(NativeManager.getInstance().handlerJump(v));

            ClickReporter.report(v, adExposureConfig);
        } catch (Exception e) {
        }

        if (widgetClickListener != null) {
            widgetClickListener.onAdClick(v, adExposureConfig);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // remember where the finger was lifted for the click report
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The casts truncate, so a raw x of 540.8 becomes 540. The values are written before
            // super runs, and the platform triggers the click from super's ACTION_UP handling, so
            // onClick reads the coordinates of this lift.
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            localX = (int) event.getX();
            localY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * This stays null until setOnADWidgetClickListener is called. Until then, onClick still
     * reports the click but notifies no one.
     */
    private AdClickListener widgetClickListener;

    @Override
    public void setOnADWidgetClickListener(AdClickListener adClickListener) {
        widgetClickListener = adClickListener;
    }

}
