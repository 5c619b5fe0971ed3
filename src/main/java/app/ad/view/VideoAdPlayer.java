package app.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a native video ad. Its player's events go to the VideoPlayerListener;
 * startPlay() starts it and destroy() lets it go.
 */
public class VideoAdPlayer extends FrameLayout {
    private VideoPlayerListener videoListener;
    private boolean playing;

    public VideoAdPlayer(Context context) {
        super(context);
    }

    public void setVideoListener(VideoPlayerListener videoListener) {
        this.videoListener = videoListener;
    }

    public void startPlay() {
        if (playing) {
            return;
        }
        playing = true;
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    public void destroy() {
        playing = false;
        videoListener = null;
        removeAllViews();
    }
}
