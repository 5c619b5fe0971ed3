/*
 * Each event carries the VideoAdPlayer that raised it, so one listener can serve several players.
 * VideoAdPlayer.startPlay calls onVideoStart only when it is not already playing.
 */
package app.ad.view;

import videoerror.AdError2;

/**
 * Events of a native video ad's player.
 */
public interface VideoPlayerListener {
    void onVideoInit(VideoAdPlayer videoAdPlayer);

    void onVideoLoading(VideoAdPlayer videoAdPlayer);

    void onVideoReady(VideoAdPlayer videoAdPlayer, long length);

    void onVideoStart(VideoAdPlayer videoAdPlayer);

    void onVideoPause(VideoAdPlayer videoAdPlayer);

    void onVideoComplete(VideoAdPlayer videoAdPlayer);

    void onVideoError(VideoAdPlayer videoAdPlayer, AdError2 adError);

    void onVideoPageOpen(VideoAdPlayer videoAdPlayer);

    void onVideoPageClose(VideoAdPlayer videoAdPlayer);

    void onVideoCached(VideoAdPlayer videoAdPlayer);
}
