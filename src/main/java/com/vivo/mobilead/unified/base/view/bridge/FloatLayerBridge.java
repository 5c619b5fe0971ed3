package com.vivo.mobilead.unified.base.view.bridge;

/**
 * What a float layer hands its events to, besides the click listener (given to FloatLayerMotion).
 */
public interface FloatLayerBridge {
}
