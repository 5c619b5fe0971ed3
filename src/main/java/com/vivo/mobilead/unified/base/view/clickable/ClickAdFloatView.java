/*
 * A rounded-corner ad view that turns a tap into a click report. onClick builds an
 * AdExposureConfig from rawX, rawY, localX and localY and adds NativeManager's jump and area
 * values for the tapped view. It reports the config and passes it to clickListener. Each
 * constructor assigns the three string fields itself.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.RoundCornerAdView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ClickAdFloatView extends RoundCornerAdView implements S8View{

    private String tag;
    private String label;
    private String note;

    public ClickAdFloatView(Context context, int size) {
        super(context, size);
        tag = StringDecoderA.decode(new byte[]{}, 175);
        label = StringDecoderA.decode(new byte[]{}, 68);
        note = StringDecoderA.decode(new byte[]{}, 202);
    }

    /**
     * Works like the size constructor, but hands per-corner radii to the parent and assigns the
     * string fields from different inputs.
     */
    public ClickAdFloatView(Context context, float[] cornerRadius) {
        super(context, cornerRadius);
        tag = StringDecoderA.decode(new byte[]{}, 116);
        label = StringDecoderB.decode(new byte[]{-101}, 168);
        note = StringDecoderB.decode(new byte[]{113}, 68);
    }

    @Override
    public void onClick(View v) {
        AdExposureConfig adExposureConfig = new AdExposureConfig();

        // Exceptions are swallowed. If building fails, the listener still gets the
        // default-constructed config and report is skipped.
        try {
            adExposureConfig = AdExposureConfig.create(rawX, rawY, localX, localY, false, ClickMode.NORMAL)
                    .setJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));

            ClickReporter.report(v, adExposureConfig);
        } catch (Exception throwable) {
        }

        if (clickListener != null){
            clickListener.onAdClick(v, adExposureConfig);
        }
    }
}
