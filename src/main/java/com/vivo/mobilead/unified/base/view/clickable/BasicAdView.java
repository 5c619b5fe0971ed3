/*
 * A content view for ads that adds no behaviour of its own: it passes the Context to AdContentView
 * and declares S1View, leaving click and layout handling to the superclass.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.ad.view.AdContentView;
import com.vivo.mobilead.nnative.viewcallback.S1View;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class BasicAdView extends AdContentView implements S1View {
    private String fillerText = StringDecoderB.decode(new byte[]{33}, 16);
    private String fillerLabel = StringDecoderB.decode(new byte[]{-79}, 131);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 179);

    public BasicAdView(Context context) {
        super(context);
    }
}
