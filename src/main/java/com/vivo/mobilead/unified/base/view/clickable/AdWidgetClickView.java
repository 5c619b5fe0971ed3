/*
 * An ad widget button that turns each click into a reported exposure config and forwards it to its
 * click listener. It follows the same path as AdInfoView.onClick but sets no click source: no
 * listener means no state update, no report and no callback, and a failure while building or
 * reporting is swallowed so the listener still runs.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.view.AdActionButton;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderB;

public class AdWidgetClickView extends AdActionButton implements S9View {
    private String fillerText = StringDecoderB.decode(new byte[]{-65}, 141);
    private String fillerLabel = StringDecoderB.decode(new byte[]{-120}, 188);
    private String fillerTag = StringDecoderB.decode(new byte[]{1}, 52);

    public AdWidgetClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            updateClickState(clickState);
            // Remains this default if create or a chained setter throws, and that is what the
            // listener then receives; if only the report throws, the built config is passed on.
            AdExposureConfig config = new AdExposureConfig();
            try {
                config = AdExposureConfig.create(
                        rawX,
                        rawY,
                        clickX,
                        clickY,
                        true,
                        ClickMode.CLICK)
                        .setCoverRatio(-1.0d)
                        .setAlpha(-1.0d)
                        .setJump(NativeManager.getInstance().handlerJump(view))
                        .setArea(NativeManager.getInstance().getArea(view));
                ClickReporter.report(view, config);
            } catch (Throwable ignored) {
            }
            // Reached after the try block in every case where a listener exists.
            clickListener.onClick(view, config);
        }

    }
}
