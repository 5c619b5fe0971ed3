/*
 * An animated value given solely by its callback; progress is never used.
 */
package com.vivo.mobilead.lottie.animation.keyframe;

import com.vivo.mobilead.lottie.value.LottieValueCallback;

/**
 * A value given only by its callback.
 */
public class CallbackAnimation<A> extends BaseKeyframeAnimation<A, A> {
    public CallbackAnimation(LottieValueCallback<A> callback) {
        setValueCallback(callback);
    }

    @Override
    protected A getValue(float progress) {
        // Base getValue reaches this only with no callback set, so it gives null.
        return valueCallback == null ? null : valueCallback.getValue();
    }
}
