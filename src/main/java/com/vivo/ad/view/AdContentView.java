package com.vivo.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that holds the parts of an ad.
 */
public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
