/*
 * An ad button that reports each click together with the button's own visibility data. onClick
 * fills an exposure config field by field, copies the button's alpha percent and bounds into both
 * the button and the ad slots, reports it through ClickReporter and then hands it to the listener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdButtonView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.view.ViewVisibilityUtil;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class BtnClickView extends AdButtonView implements S9View {
    private String fillerText = StringDecoderB.decode(new byte[]{45}, 31);
    private String fillerLabel = StringDecoderA.decode(new byte[]{}, 225);
    private String fillerTag = StringDecoderB.decode(new byte[]{-9}, 194);

    public BtnClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Built with setters instead of AdExposureConfig.create, marking it as a template click
        // and attaching the clicked view.
        AdExposureConfig exposureConfig = new AdExposureConfig()
                .setRawX(rawX)
                .setRawY(rawY)
                .setClickX(clickX)
                .setClickY(clickY)
                .setTemplateClick(true)
                .setClickMode(ClickMode.CLICK)
                .withView(view);

        exposureConfig.btnAlpha = ViewVisibilityUtil.getAlphaPercent(view);
        exposureConfig.btnCoordinate = ViewVisibilityUtil.getViewBoundsString(view);
        // The ad values mirror the button values, so the report describes the button as the whole
        // ad; here the alpha is kept as a string.
        exposureConfig.adAlpha = String.valueOf(exposureConfig.btnAlpha);
        exposureConfig.adCoordinate = exposureConfig.btnCoordinate;
        // No try block: an exception while measuring or reporting keeps the listener from being
        // called, and the report is sent even when no listener is set.
        ClickReporter.report(view, exposureConfig);
        if (clickListener != null) {
            clickListener.onClick(view, exposureConfig);
        }
    }
}
