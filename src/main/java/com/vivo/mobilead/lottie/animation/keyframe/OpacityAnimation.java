package com.vivo.mobilead.lottie.animation.keyframe;

/**
 * An opacity (0-100) going from a start value to an end value over the animation's progress.
 */
public class OpacityAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    private final int startValue;
    private final int endValue;

    public OpacityAnimation(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected Integer getValue(float progress) {
        return Math.round(startValue + (endValue - startValue) * progress);
    }

    public int getIntValue() {
        Integer value = getValue();
        return value == null ? 0 : value;
    }
}
