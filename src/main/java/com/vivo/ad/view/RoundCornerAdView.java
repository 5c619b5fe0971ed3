package com.vivo.ad.view;

import android.content.Context;

/**
 * A clickable ad picture whose corners are rounded by one radius or by eight.
 */
public class RoundCornerAdView extends ImageAdView {
    public RoundCornerAdView(Context context, int size) {
        super(context, size);
    }

    public RoundCornerAdView(Context context, float[] cornerRadius) {
        super(context, cornerRadius);
    }
}
