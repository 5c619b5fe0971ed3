/*
 * A material view for ads that reports each click and then passes it to the listener, using an
 * exposure config built from the inherited coordinate fields with the clicked view attached.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdMaterialView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class SimpleClickView extends AdMaterialView implements S3View {
    private String fillerText = StringDecoderB.decode(new byte[]{93}, 110);
    private String fillerLabel = StringDecoderB.decode(new byte[]{-117}, 191);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 83);

    public SimpleClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Nothing here catches exceptions, so a failure in create, withView or the report skips
        // the listener.
        AdExposureConfig exposureConfig = AdExposureConfig.create(
                rawX,
                rawY,
                clickX,
                clickY,
                false,
                ClickMode.CLICK)
                .withView(view);
        // Reporting comes before the listener check and happens even when none is set.
        ClickReporter.report(view, exposureConfig);
        if (clickListener != null) {
            clickListener.onClick(view, exposureConfig);
        }
    }
}
