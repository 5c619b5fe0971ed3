package com.vivo.mobilead.lottie.animation;

import android.graphics.Paint;

/**
 * A Paint made with the given flags (1: anti-alias).
 */
public class AntiAliasPaint extends Paint {
    public AntiAliasPaint(int flags) {
        super(flags);
    }
}
