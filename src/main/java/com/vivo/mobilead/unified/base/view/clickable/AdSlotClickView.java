/*
 * Handles clicks on an ad slot view when a listener is set. onClick first calls prepareClick with
 * clickSource. It then builds an AdExposureConfig from rawX, rawY, localX and localY, with flag 1,
 * distance -1, and the area and jump values NativeManager computes for the tapped view. The config
 * is reported and then passed to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.unified.base.view.BaseAdSlotView;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AdSlotClickView extends BaseAdSlotView implements S2View {

    private String tag = StringDecoderB.decode(new byte[]{-21}, 218);
    private String label = StringDecoderB.decode(new byte[]{109}, 89);
    private String note = StringDecoderA.decode(new byte[]{}, 123);

    public AdSlotClickView(Context context) {
        this(context, null);
    }

    public AdSlotClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdSlotClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, nothing in this method runs, so neither prepareClick nor the
        // report happens.
        if (clickListener != null) {
            prepareClick(clickSource);
            AdExposureConfig adExposureConfig = new AdExposureConfig();
            // The catch takes Throwable, so even errors while building or reporting are dropped.
            // The listener then gets the default config, or the built one if only report failed.
            try {

                adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, true, ClickMode.NORMAL)
                        .setFlag(1)
                        .setDistance(-1d)
                        .setDistance(-1d)
                        .setArea(NativeManager.getInstance().getArea(v))
                        .setJump(NativeManager.getInstance().handlerJump(v));

                ClickReporter.report(v, adExposureConfig);
            } catch (Throwable throwable) {
            }
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
