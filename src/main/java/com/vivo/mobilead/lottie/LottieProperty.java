package com.vivo.mobilead.lottie;

import android.graphics.ColorFilter;

/**
 * The animatable properties a value callback can be set on; compared by identity.
 */
public interface LottieProperty {
    Integer OPACITY = 4;
    Float STROKE_WIDTH = 2f;
    ColorFilter COLOR_FILTER = new ColorFilter();
}
