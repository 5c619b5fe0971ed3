/*
 * An interstitial view whose onClick builds an AdExposureConfig from rawX, rawY, localX and localY
 * and lets applyView fill in view-derived values. It reports the click and then passes the same
 * config to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.unified.interstitial.view.InterstitialBaseView;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class InterstitialClickView extends InterstitialBaseView implements S7View {
    private String tag = StringDecoderB.decode(new byte[]{46}, 31);
    private String label = StringDecoderA.decode(new byte[]{}, 32);
    private String note = StringDecoderA.decode(new byte[]{}, 232);

    public InterstitialClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig config = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL).applyView(v);
        ClickReporter.report(v, config);

        // The listener is optional: with none set, the click is still reported. An exception from
        // the report prevents this call.
        if (clickListener != null) {
            clickListener.onAdClick(v, config);
        }
    }
}
