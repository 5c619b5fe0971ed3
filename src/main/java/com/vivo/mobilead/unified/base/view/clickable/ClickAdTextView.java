/*
 * A rounded-corner ad view, built with a size, whose onClick builds an AdExposureConfig from rawX,
 * rawY, localX and localY and completes it with applyView. It reports the config and then hands it
 * to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.RoundCornerAdView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ClickAdTextView extends RoundCornerAdView implements S7View{

    private String tag = StringDecoderA.decode(new byte[]{}, 80);
    private String label = StringDecoderB.decode(new byte[]{-3}, 201);
    private String note = StringDecoderA.decode(new byte[]{}, 214);

    public ClickAdTextView(Context context, int size) {
        super(context, size);
    }

    @Override
    public void onClick(View v) {
        // Unlike the views that use NativeManager, there is no try block here, so a failure
        // propagates and skips both the report and the listener.
        AdExposureConfig adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                .applyView(v);
        ClickReporter.report(v, adExposureConfig);

        if (clickListener != null) {
            clickListener.onAdClick(v, adExposureConfig);
        }
    }

}
