package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * The picture of a reward banner that slides in when the banner enters.
 */
public class BannerImageView extends ImageView {
    public BannerImageView(Context context) {
        super(context);
    }
}
