/*
 * A clickable ad view that, only while a click listener is set, builds an exposure config for each
 * click, reports it and passes it on. Alpha and cover ratio are the constant -1.0, jump and area
 * come from NativeManager for the clicked view, and any Throwable from building or reporting is
 * swallowed so the listener is still called.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.unified.base.view.clickable.AdClickView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class GuardedClickView extends AdClickView implements S9View  {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 99);
    private String fillerLabel = StringDecoderB.decode(new byte[]{121}, 77);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 242);

    public GuardedClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // With no listener the click is neither reported nor delivered.
        if (clickListener != null) {
             // The listener gets this default when create or a setter throws; if only the report
             // throws, it gets the built config.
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
             } catch (Throwable th) {
             }
             clickListener.onClick(view, config);
        }

    }
}
