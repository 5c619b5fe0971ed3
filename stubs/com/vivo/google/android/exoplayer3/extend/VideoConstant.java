// Stand-in for the player constants of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): only the player kinds its callers name.
package com.vivo.google.android.exoplayer3.extend;

public final class VideoConstant {
    private VideoConstant() {}

    /** The player that plays an ad video. */
    public enum PlayerType {
        ANDROID
    }
}
