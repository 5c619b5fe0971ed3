package com.vivo.mobilead.unified.base.widget.virtual;

import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.video.VideoPlayListener;
import com.vivo.mobilead.video.VideoPlayerView;

/**
 * The end card's video widget: the template video widget under the names the end card uses.
 * startTracking() gives it the ad, whose video length it plays.
 */
public class AdVideoView extends com.vivo.mobilead.unified.base.vaf.widget.AdVideoView {
    private boolean autoPlay;

    public AdVideoView(VafContext context, ViewCache cache) {
        super(context, cache);
    }

    public void setListener(VideoPlayListener listener) {
        setPlayListener(listener);
    }

    public void setSoundEnabled(boolean enabled) {
        setMute(!enabled);
    }

    public void setMuted(boolean muted) {
        setMute(muted);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setProgress(int progress) {
        seekTo(progress);
    }

    public void resumePlayback() {
        resume();
    }

    /**
     * Binds the ad to the player; with auto play on, the video starts at once.
     */
    public void startTracking(AdModel adModel, String sourceId, BackUrlInfo backUrlInfo, int adPosition, int sourceType) {
        if (adModel != null) {
            player.bindAdModel(adModel);
        }
        if (autoPlay) {
            start();
        }
    }

    /** The cover's visibility: 1 visible, 0 invisible, 2 gone (as template views take it). */
    public void setCoverVisibility(int visibility) {
        VideoPlayerView.getCoverImageView(player).setVisibility(
                visibility == 1 ? View.VISIBLE : visibility == 0 ? View.INVISIBLE : View.GONE);
    }

    public void destroy() {
        stopPlayback();
        setPlayListener(null);
    }
}
