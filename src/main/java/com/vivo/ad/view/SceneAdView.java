package com.vivo.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that holds the parts of an ad.
 */
public class SceneAdView extends FrameLayout {
    public SceneAdView(Context context) {
        super(context);
    }
}
