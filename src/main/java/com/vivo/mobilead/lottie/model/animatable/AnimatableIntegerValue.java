package com.vivo.mobilead.lottie.model.animatable;

import com.vivo.mobilead.lottie.animation.keyframe.OpacityAnimation;

/**
 * An integer property of a shape (its opacity, 0-100), from a start to an end value.
 */
public class AnimatableIntegerValue {
    private final int startValue;
    private final int endValue;

    public AnimatableIntegerValue(int value) {
        this(value, value);
    }

    public AnimatableIntegerValue(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public OpacityAnimation createAnimation() {
        return new OpacityAnimation(startValue, endValue);
    }
}
