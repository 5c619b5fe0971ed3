/*
 * A CommonWebView subtype that also carries the S5View type and adds no behavior beyond its
 * constructor.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S5View;

import decoder.StringDecoderB;

public class AdWebView extends CommonWebView implements S5View{

    private String tag = StringDecoderB.decode(new byte[]{117}, 71);
    private String label = StringDecoderB.decode(new byte[]{90}, 110);
    private String note = StringDecoderB.decode(new byte[]{-2}, 203);

    /**
     * isnoTitle is passed unchanged to the CommonWebView constructor.
     */
    public AdWebView(Context context, boolean isnoTitle) {
        super(context, isnoTitle);
    }
}
