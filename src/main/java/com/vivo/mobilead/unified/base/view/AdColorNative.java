package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.View;

/**
 * The Android view behind AdColorView: a plain area of one colour and opacity.
 */
public class AdColorNative extends View {
    public AdColorNative(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setOpacity(float opacity) {
        setAlpha(opacity);
    }
}
