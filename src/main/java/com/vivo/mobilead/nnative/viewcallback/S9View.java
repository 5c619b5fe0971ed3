package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 9.
 */
public interface S9View {
}
