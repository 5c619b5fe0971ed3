package com.vivo.mobilead.unified.base.error;

/**
 * Error codes of the ad SDK's video.
 */
public class ErrorCodes {
    public static final int VIDEO_PLAY_ERROR = 40220;

    /**
     * The SDK code for a player's error: a player that already gives an SDK code (402xx) keeps it,
     * any other error is the general play error.
     */
    public static int toVideoErrorCode(int what) {
        return what >= 40200 && what < 40300 ? what : VIDEO_PLAY_ERROR;
    }
}
