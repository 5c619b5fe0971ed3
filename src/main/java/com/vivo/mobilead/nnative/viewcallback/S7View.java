package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 7.
 */
public interface S7View {
}
