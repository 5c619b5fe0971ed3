/*
 * An image ad view, built for an ad type handed to ImageAdView, that reports each click and then
 * notifies the listener. onClick creates the exposure config with false as its fifth argument,
 * adds NativeManager's jump and area values for the clicked view, and reports it before the
 * listener check.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.ImageAdView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ExceptionSafeClickView extends ImageAdView implements S9View {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 113);
    private String fillerLabel = StringDecoderA.decode(new byte[]{}, 86);
    private String fillerTag = StringDecoderB.decode(new byte[]{119}, 66);

    public ExceptionSafeClickView(Context context, int adType) {
        super(context, adType);
    }

    @Override
    public void onClick(View view) {
        // Passed to the listener when building the config throws an Exception; Errors are not
        // caught, so they propagate and the listener is skipped.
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
        } catch (Exception e) {
        }
        // With a null listener the click is reported but goes nowhere else.
        if (clickListener != null) {
            clickListener.onClick(view, config);
        }
    }
}
