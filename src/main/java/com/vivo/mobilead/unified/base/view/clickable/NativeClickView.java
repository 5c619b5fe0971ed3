/*
 * An image ad view for a given ad type that reports each click and then passes it to the listener.
 * It builds the config with false as the fifth argument to create, attaches NativeManager's jump
 * and area values for the clicked view, and catches any Throwable so the listener call after it
 * always runs.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.ImageAdView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class NativeClickView extends ImageAdView implements S1View {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 210);
    private String fillerLabel = StringDecoderB.decode(new byte[]{-28}, 214);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 255);

    public NativeClickView(Context context, int adType) {
        super(context, adType);
    }

    @Override
    public void onClick(View view) {
        // The listener receives this default when create or a chained setter throws.
        AdExposureConfig config = new AdExposureConfig();
        try {
            config = AdExposureConfig.create(
                    rawX,
                    rawY,
                    clickX,
                    clickY,
                    false,
                    ClickMode.CLICK)
                    .setJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            ClickReporter.report(view, config);
        } catch (Throwable ignored) {
        }
        // By this point the report has already been attempted, whether or not a listener is set.
        if (clickListener != null) {
            clickListener.onClick(view, config);
        }
    }
}
