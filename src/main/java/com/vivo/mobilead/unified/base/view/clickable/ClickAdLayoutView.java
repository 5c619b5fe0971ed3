/*
 * A linear ad layout whose onClick builds an AdExposureConfig from rawX, rawY, localX and localY
 * and completes it with applyView. It reports the config and then passes it to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdLinearLayout;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ClickAdLayoutView extends AdLinearLayout implements S7View {
    private String tag = StringDecoderA.decode(new byte[]{}, 3);
    private String label = StringDecoderA.decode(new byte[]{}, 168);
    private String note = StringDecoderB.decode(new byte[]{98}, 83);

    public ClickAdLayoutView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                .applyView(v);
        // Reporting comes before the callback, so the report is sent even when no listener is set
        // or the listener throws. An exception from create, applyView or report escapes uncaught.
        ClickReporter.report(v, adExposureConfig);

        if (clickListener != null) {
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
