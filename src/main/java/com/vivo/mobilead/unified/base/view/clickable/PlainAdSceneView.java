/*
 * A SceneAdView that also carries the S8View type and adds nothing beyond a constructor that
 * passes the context to its parent.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.ad.view.SceneAdView;
import com.vivo.mobilead.nnative.viewcallback.S8View;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PlainAdSceneView extends SceneAdView implements S8View{

    private String tag = StringDecoderB.decode(new byte[]{55}, 6);
    private String label = StringDecoderB.decode(new byte[]{20}, 39);
    private String note = StringDecoderA.decode(new byte[]{}, 46);

    public PlainAdSceneView(Context context) {
        super(context);
    }
}
