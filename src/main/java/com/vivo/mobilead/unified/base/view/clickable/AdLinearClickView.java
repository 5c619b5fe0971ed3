/*
 * A linear-layout ad view that, on each click, builds an exposure config from the inherited rawX,
 * rawY, clickX and clickY fields with the clicked view attached, reports it through ClickReporter,
 * and then passes the same config to the click listener if one is set.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdLinearLayout;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderB;

public class AdLinearClickView extends AdLinearLayout implements S1View {
    private String fillerText = StringDecoderB.decode(new byte[]{66}, 115);
    private String fillerLabel = StringDecoderB.decode(new byte[]{-98}, 172);
    private String fillerTag = StringDecoderB.decode(new byte[]{6}, 50);

    public AdLinearClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The fifth argument is false here, and no try block surrounds the build or the report, so
        // an exception from either keeps the listener from being called.
        AdExposureConfig config = AdExposureConfig.create(rawX, rawY, clickX, clickY, false, ClickMode.CLICK)
                .withView(v);
        // Reporting comes before the listener check, so clicks are reported even with no listener.
        ClickReporter.report(v, config);
        if (clickListener != null) {
            clickListener.onClick(v, config);
        }
    }
}
