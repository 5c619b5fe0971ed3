package com.vivo.mobilead.lottie.utils;

import com.vivo.mobilead.lottie.content.KeyPathElement;
import com.vivo.mobilead.lottie.model.KeyPath;

import java.util.List;

public class MathUtils {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * A content reached at the key path's last level is resolved: the partial path that led to it is kept.
     */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, KeyPathElement content) {
        if (keyPath != null && currentPartialKeyPath != null && depth >= keyPath.size() - 1) {
            accumulator.add(currentPartialKeyPath);
        }
    }
}
