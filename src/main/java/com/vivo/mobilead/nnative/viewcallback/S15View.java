package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 15.
 */
public interface S15View {
}
