package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.ad.view.AdButtonView;

/**
 * A clickable ad label.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class AdClickView extends AdButtonView {

    public AdClickView(Context context) {
        super(context);
    }
}
