package com.vivo.mobilead.nnative.viewcallback;

/**
 * Marks an ad view of shape 6.
 */
public interface S6View extends com.vivo.mobilead.listener.ClickStatusCallback {
}
