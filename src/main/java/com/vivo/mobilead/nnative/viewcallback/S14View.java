package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 14.
 */
public interface S14View {
}
