/*
 * An image ad view that reports taps. onClick builds an AdExposureConfig from rawX, rawY, localX
 * and localY and adds NativeManager's jump and area values for the tapped view. It reports the
 * config and then passes it to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.ImageAdView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class NativeClickAdView extends ImageAdView implements S3View{

    private String tag = StringDecoderA.decode(new byte[]{}, 147);
    private String label = StringDecoderA.decode(new byte[]{}, 177);
    private String note = StringDecoderB.decode(new byte[]{-88}, 157);

    public NativeClickAdView(Context context, int size) {
        super(context, size);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig adExposureConfig = new AdExposureConfig();

        // The catch takes Throwable, so errors are dropped too. If building fails, the listener
        // receives the default-constructed config instead of the built one, and report is skipped.
        try {
            adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                    .setJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));


            ClickReporter.report(v, adExposureConfig);
        } catch (Throwable throwable) {
        }

        if (clickListener != null) {
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
