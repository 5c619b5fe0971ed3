package com.vivo.mobilead.lottie.model.content;

/**
 * How a trim path applies to the paths after it: to all of them together, or to each one.
 */
public class ShapeTrimPath {
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }
}
