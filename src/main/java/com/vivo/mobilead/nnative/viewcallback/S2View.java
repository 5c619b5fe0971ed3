package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 2.
 */
public interface S2View {
}
