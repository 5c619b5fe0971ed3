package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 1.
 */
public interface S1View {
}
