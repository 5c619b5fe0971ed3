package com.vivo.ad.view;

/**
 * A view that can hold float layers; its own animation stops while one shows.
 */
public interface FloatLayerHost {
    void stopAnimation();
}
