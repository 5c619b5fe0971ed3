package com.vivo.mobilead.lottie.value;

/**
 * Gives the value a property takes instead of its animated one.
 */
public class LottieValueCallback<T> {
    private final T value;

    public LottieValueCallback(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
