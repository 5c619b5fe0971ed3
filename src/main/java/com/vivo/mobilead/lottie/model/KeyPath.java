package com.vivo.mobilead.lottie.model;

import java.util.Arrays;
import java.util.List;

/**
 * A path of content names leading to a content of an animation.
 */
public class KeyPath {
    private final List<String> keys;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public int size() {
        return keys.size();
    }
}
