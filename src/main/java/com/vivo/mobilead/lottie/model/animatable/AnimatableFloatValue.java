package com.vivo.mobilead.lottie.model.animatable;

import com.vivo.mobilead.lottie.animation.keyframe.StrokeWidthAnimation;

/**
 * A float property of a shape, from a start to an end value.
 */
public class AnimatableFloatValue {
    private final float startValue;
    private final float endValue;

    public AnimatableFloatValue(float value) {
        this(value, value);
    }

    public AnimatableFloatValue(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public StrokeWidthAnimation createAnimation() {
        return new StrokeWidthAnimation(startValue, endValue);
    }
}
