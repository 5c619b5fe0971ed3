package com.vivo.mobilead.unified.base.vaf.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.CoverImageView;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.video.VideoPlayListener;
import com.vivo.mobilead.video.VideoPlayerView;

import java.io.File;

/**
 * The video widget of a template: the SDK's VideoPlayerView (its timer-driven player, with a cover
 * picture) shown in the template. prepare() readies it (it has no media to load), start() plays it,
 * and its events go to the play listener.
 */
public class AdVideoView extends NativeViewBase {
    protected final VideoPlayerView player;
    private VideoPlayListener playListener;
    private String coverImage = "";
    private long prepareTime;
    private long loadTime;

    public AdVideoView(VafContext context, ViewCache cache) {
        super(context, cache);
        player = new VideoPlayerView(context.forViewConstruction());
        __mNative = player;
    }

    public void setPlayListener(VideoPlayListener listener) {
        this.playListener = listener;
        player.setMediaCallback(listener);
    }

    /** Hands the ad to the player, which then plays the length of the ad's video. */
    public void bindAdModel(AdModel adModel) {
        player.bindAdModel(adModel);
    }

    public void prepare() {
        prepareTime = System.currentTimeMillis();
        if (playListener != null) {
            playListener.onVideoPrepared();
            playListener.onVideoLoaded();
        }
    }

    public void start() {
        loadTime = prepareTime == 0 ? 0 : System.currentTimeMillis() - prepareTime;
        player.startPlayback();
    }

    public void pause() {
        player.pausePlayback();
    }

    public void resume() {
        player.resumePlayback();
    }

    public void stopPlayback() {
        player.stop();
    }

    public void seekTo(long position) {
        VideoPlayerView.setCurrentPosition(player, (int) position);
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getLastPosition() {
        return player.getLastCurrentPosition();
    }

    /** How long (ms) the video took from prepare() to start(). */
    public long getLoadTime() {
        return loadTime;
    }

    public void hideCover() {
        VideoPlayerView.getCoverImageView(player).setVisibility(View.GONE);
    }

    /** Playback failed: the player stops and its cover shows again. */
    public void onPlayError() {
        player.stop();
        VideoPlayerView.getCoverImageView(player).setVisibility(View.VISIBLE);
    }

    public void setLooping(boolean looping) {
        player.setNeedLooper(looping);
    }

    public void setVideoClickable(boolean clickable) {
        player.setClickable(clickable);
    }

    // the timer-driven player has no sound, size, full-screen mode or avatar: these settings have nothing to act on
    public void setMute(boolean mute) {
    }

    public void setVideoWidth(int videoWidth) {
    }

    public void setVideoHeight(int videoHeight) {
    }

    public void setFullScreen(boolean fullScreen) {
    }

    public void setAvatar(String avatar) {
    }

    /**
     * Loads the cover picture shown before the video plays.
     */
    public void setCoverImage(String url) {
        if (TextUtils.isEmpty(url) || url.equals(coverImage)) {
            return;
        }
        coverImage = url;
        final CoverImageView cover = VideoPlayerView.getCoverImageView(player);
        final Handler mainHandler = VideoPlayerView.getMainHandler(player);
        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String imageUrl, final Bitmap bitmap) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cover.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onGifLoaded(String imageUrl, final byte[] bytes, final File file) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cover.setGif(bytes, file);
                    }
                });
            }
        });
    }
}
