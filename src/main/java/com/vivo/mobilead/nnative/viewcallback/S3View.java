package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 3.
 */
public interface S3View {
}
