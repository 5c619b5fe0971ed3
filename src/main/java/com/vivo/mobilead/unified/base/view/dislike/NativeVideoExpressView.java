/*
 * Wraps a video ad player in a native express ad view and relays its playback events to the view's
 * media listener. The constructor stores the ad's position, ad and request ids, adds the player as
 * a child, registers the listener, and may start playback. Video start also sends a report built
 * from those ids and a bidding flag. The ids are assigned before the listener is registered, so
 * they are set by the time any event arrives. destroy releases the player.
 */
package com.vivo.mobilead.unified.base.view.dislike;

import videoerror.AdError2;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.ReportUtil;

import app.ad.view.VideoAdPlayer;
import app.ad.view.VideoPlayerListener;

import strings.StringDecoder;

public class NativeVideoExpressView extends VivoNativeExpressView {
    private VideoAdPlayer videoPlayer;
    /**
     * True when a non-null IBidding was passed to the constructor; only this presence flag is
     * forwarded to the start report.
     */
    private boolean bidding;
    private String posId;
    private String adId;
    private String requestId;

    /**
     * Each relaying callback checks mediaListener for null first, so events are dropped when no
     * media listener is set.
     */
    private VideoPlayerListener videoListener = new VideoPlayerListener() {

        @Override
        public void onVideoInit(VideoAdPlayer videoAdPlayer) {

        }

        @Override
        public void onVideoLoading(VideoAdPlayer videoAdPlayer) {

        }

        @Override
        public void onVideoReady(VideoAdPlayer videoAdPlayer, long length) {

        }

        @Override
        public void onVideoStart(VideoAdPlayer videoAdPlayer) {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
            // The report is sent whether or not a media listener exists, carrying ReportType.VIDEO
            // as a string, the three ids, a fixed 1 and the bidding flag.
            ReportUtil.report(StringDecoder.decode(new byte[]{}, 243), String.valueOf(com.vivo.mobilead.parser.constant.ReportType.VIDEO), posId, adId, requestId, 1, bidding);
        }

        @Override
        public void onVideoPause(VideoAdPlayer videoAdPlayer) {
            if (mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override
        public void onVideoComplete(VideoAdPlayer videoAdPlayer) {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }

        @Override
        public void onVideoError(VideoAdPlayer videoAdPlayer, AdError2 adError) {
            if (mediaListener != null) {
                // Fallback of code -1 with an empty message when the player supplies no error
                // object; otherwise the player's code and message are copied.
                VivoAdError err = new VivoAdError(-1, "");
                if (adError != null) {
                    err = new VivoAdError(adError.getCode(), adError.getMessage());
                }
                mediaListener.onVideoError(err);
            }
        }

        @Override
        public void onVideoPageOpen(VideoAdPlayer videoAdPlayer) {
        }

        @Override
        public void onVideoPageClose(VideoAdPlayer videoAdPlayer) {

        }

        @Override
        public void onVideoCached(VideoAdPlayer videoAdPlayer) {

        }
    };

    public NativeVideoExpressView(Context context, VideoAdPlayer videoAdPlayer, String posId, String adId, String requestId, IBidding bidding) {
        super(context, null, bidding);
        this.videoPlayer = videoAdPlayer;
        this.posId = posId;
        this.adId = adId;
        this.requestId = requestId;
        this.bidding = bidding != null;
        // With a null player the view gets no child and no listener, and destroy does nothing.
        if (videoAdPlayer != null) {
            // -1 is opaque white as an ARGB int; -2 is WRAP_CONTENT in both dimensions.
            setBackgroundColor(-1);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            // 添加视频
            addView(videoAdPlayer, params);
            videoAdPlayer.setVideoListener(videoListener);

            // Playback starts in the constructor only when the cached play mode is exactly 100;
            // for any other value the constructor leaves the player unstarted.
            int playModel = CacheUtil.getPlayMode(context);
            if (playModel == 100) {
                videoPlayer.startPlay();
            }
        }
    }

    @Override
    public void destroy() {
        if (videoPlayer != null) {
            videoPlayer.destroy();
        }
    }
}
