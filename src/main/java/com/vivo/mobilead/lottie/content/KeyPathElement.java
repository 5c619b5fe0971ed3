package com.vivo.mobilead.lottie.content;

import com.vivo.mobilead.lottie.model.KeyPath;
import com.vivo.mobilead.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * A content that a key path can reach and that takes value callbacks.
 */
public interface KeyPathElement {
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
