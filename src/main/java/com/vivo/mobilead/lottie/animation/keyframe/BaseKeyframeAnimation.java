package com.vivo.mobilead.lottie.animation.keyframe;

import com.vivo.mobilead.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value: K is what its keyframes hold, A what it gives. A value callback, when set,
 * gives the value instead. Listeners hear of each change.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    protected LottieValueCallback<A> valueCallback;
    private float progress;

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public A getValue() {
        if (valueCallback != null) {
            return valueCallback.getValue();
        }
        return getValue(progress);
    }

    protected abstract A getValue(float progress);

    protected void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
