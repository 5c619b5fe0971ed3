/*
 * A plain FrameLayout that also carries the S14View type. It adds no layout or touch behavior, and
 * its only constructor takes a context marked NonNull.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.nnative.viewcallback.S14View;
import com.vivo.mobilead.unified.base.annotation.NonNull;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PlainFrameAdView extends FrameLayout implements S14View {

    private String tag = StringDecoderB.decode(new byte[]{-123}, 180);
    private String label = StringDecoderB.decode(new byte[]{-102}, 169);
    private String note = StringDecoderA.decode(new byte[]{}, 196);

    public PlainFrameAdView(@NonNull Context context) {
        super(context);
    }
}
