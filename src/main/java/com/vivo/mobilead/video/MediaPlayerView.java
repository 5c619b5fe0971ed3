package com.vivo.mobilead.video;

import android.content.Context;

/**
 * A video view played by a media player (its class name tags the video views' log).
 */
public abstract class MediaPlayerView extends BaseVideoView {
    public MediaPlayerView(Context context) {
        super(context);
    }
}
