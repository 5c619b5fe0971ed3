package com.vivo.mobilead.video;

/**
 * Events of an ad's video. Players and listeners use several names for the same event:
 * each such name hands on to the one the listeners implement.
 */
public interface VideoPlayListener {
    default void onLoadStart() {
    }

    default void onVideoPrepared() {
        onVideoReady();
    }

    default void onVideoReady() {
    }

    default void onVideoLoaded() {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onBufferingUpdate(int percent) {
    }

    default void onVideoProgress(long position, long duration) {
        onProgress(position, duration);
    }

    default void onProgress(long position, long duration) {
    }

    default void onVideoInterrupted(int reason) {
    }

    default void onVideoCompletion() {
    }

    default void onVideoError(int what, int extra, String message) {
    }
}
