package com.vivo.mobilead.unified.base.view.overlay;

/**
 * Events of the end card's video: the SDK's video events (com.vivo.mobilead.video.VideoPlayListener).
 */
public interface VideoPlayListener extends com.vivo.mobilead.video.VideoPlayListener {
}
