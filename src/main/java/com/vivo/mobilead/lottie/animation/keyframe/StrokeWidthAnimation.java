package com.vivo.mobilead.lottie.animation.keyframe;

/**
 * A float value (a stroke width, dash or offset) going from a start value to an end value over
 * the animation's progress.
 */
public class StrokeWidthAnimation extends BaseKeyframeAnimation<Float, Float> {
    private final float startValue;
    private final float endValue;

    public StrokeWidthAnimation(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected Float getValue(float progress) {
        return startValue + (endValue - startValue) * progress;
    }

    public float getFloatValue() {
        Float value = getValue();
        return value == null ? 0f : value;
    }
}
