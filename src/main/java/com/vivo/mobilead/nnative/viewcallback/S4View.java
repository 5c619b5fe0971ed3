package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 4.
 */
public interface S4View {
}
