/*
 * Turns a tap on this ad container into a click report and a listener callback. onClick builds an
 * AdExposureConfig from rawX, rawY, localX and localY, then adds the jump and area values that
 * NativeManager derives from the tapped view. It reports that config and passes the same object to
 * clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdContainerLayout;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AdDetailClickView extends AdContainerLayout implements S2View{

    private String tag = StringDecoderA.decode(new byte[]{}, 62);
    private String label = StringDecoderB.decode(new byte[]{-122}, 178);
    private String note = StringDecoderA.decode(new byte[]{}, 30);

    public AdDetailClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig adExposureConfig = new AdExposureConfig();
        // Any exception while building or reporting is swallowed. If building fails, the listener
        // receives the default-constructed config; if only report fails, the listener gets the
        // fully built one.
        try {
            adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, true, ClickMode.NORMAL)
                    .setJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));
            ClickReporter.report(v, adExposureConfig);
        } catch (Exception e) {
        }

        if (clickListener != null) {
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
