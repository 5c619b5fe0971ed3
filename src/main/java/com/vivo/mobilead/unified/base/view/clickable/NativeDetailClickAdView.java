/*
 * An image ad view that turns a tap into a click report. onClick builds an AdExposureConfig from
 * rawX, rawY, localX and localY with NativeManager's jump and area values for the tapped view. It
 * reports the config and gives it to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.ImageAdView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;

public class NativeDetailClickAdView extends ImageAdView implements S8View {

    private String tag = StringDecoderA.decode(new byte[]{}, 172);
    private String label = StringDecoderA.decode(new byte[]{}, 235);
    private String note = StringDecoderA.decode(new byte[]{}, 209);

    public NativeDetailClickAdView(Context context, int size) {
        super(context, size);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig adExposureConfig = new AdExposureConfig();

        // Only Exception is caught. If building fails, report never runs and the listener still
        // gets the default-constructed config.
        try {
            adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                    .setJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));

            ClickReporter.report(v, adExposureConfig);
        } catch (Exception throwable) {
        }

        if (clickListener != null) {
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
