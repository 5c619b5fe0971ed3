/*
 * A container layout for ads that reports every click and then passes it to the listener. onClick
 * builds the exposure config from the inherited coordinate fields plus NativeManager's jump and
 * area values for the clicked view, reports it, and delivers it whether or not reporting
 * succeeded.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.ad.view.AdContainerLayout;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;

public class ClickableAdLayout extends AdContainerLayout implements S9View {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 34);
    private String fillerLabel = StringDecoderA.decode(new byte[]{}, 19);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 224);

    /**
     * Both shorter constructors chain to the three-argument one with a null attribute set and a
     * default style of 0, so the view can be created in code or, through the two-argument form,
     * inflated from XML.
     */
    public ClickableAdLayout(Context context) {
        this(context, null);
    }

    public ClickableAdLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableAdLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View view) {
        // If create or a setter throws an Exception, this empty default is what the listener
        // receives; the catch takes only Exception, so an Error escapes and skips the listener.
        AdExposureConfig config = new AdExposureConfig();
        try {
            config = AdExposureConfig.create(
                    rawX,
                    rawY,
                    clickX,
                    clickY,
                    true,
                    ClickMode.CLICK)
                    .setJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            // Reporting does not depend on a listener being set.
            ClickReporter.report(view, config);
        } catch (Exception e) {
        }
        if (clickListener != null) {
            clickListener.onClick(view, config);
        }
    }
}
