package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The cover picture of an ad's video; a tap on it is an ad click.
 */
public class CoverImageView extends ImageAdView {
    public CoverImageView(Context context) {
        super(context, 0);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
