package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 5.
 */
public interface S5View {
}
