package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 8.
 */
public interface S8View {
}
