/*
 * A linear ad layout whose onClick builds an AdExposureConfig from rawX, rawY, localX and localY
 * through applyView. It reports the config and then notifies clickListener if one is set.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdLinearLayout;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ClickAdView extends AdLinearLayout implements S8View{

    private String tag = StringDecoderA.decode(new byte[]{}, 210);
    private String label = StringDecoderB.decode(new byte[]{-105}, 164);
    private String note = StringDecoderB.decode(new byte[]{-70}, 143);

    public ClickAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The fifth argument to create is false here, as in the other applyView-based views, and
        // nothing catches exceptions from these three calls.
        AdExposureConfig adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                .applyView(v);
        ClickReporter.report(v, adExposureConfig);

        if (clickListener != null) {
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
