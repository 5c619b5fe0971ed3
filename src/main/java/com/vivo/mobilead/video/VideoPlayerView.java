/*
 * Shows a cover image as a video-style ad and simulates playback progress with a one-second timer.
 * bindAdModel loads the first material image. On success it notifies the listener, enters the
 * playing state and starts the timer. Each tick either posts a progress report to the main thread
 * or, once currentPosition equals durationMs, posts onPlayCompleted, which reports completion
 * through ReportUtil and stops. playState is read and written by main-thread runnables and gates
 * transitions: only 4 or 6 can pause and only 5 can resume. Static accessors expose private fields
 * to other classes.
 */
package com.vivo.mobilead.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdMaterialInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideo;
import com.vivo.ad.view.CoverImageView;
import com.vivo.google.android.exoplayer3.extend.VideoConstant;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.ReportUtil;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class VideoPlayerView extends BaseVideoView {
    /**
     * The tag is MediaPlayerView's simple name rather than this class's, so errors logged here
     * appear under that name.
     */
    private static final String TAG = MediaPlayerView.class.getSimpleName();
    /**
     * Optional listener: every call site null-checks it, so leaving it unset only silences the
     * events.
     */
    private VideoPlayListener mediaCallback;
    // 播放状态：4 播放中，5 暂停，6 恢复播放，10 播放完成，11 停止
    private int playState = 1;
    /**
     * Reset to 0 by stop and returned by getLastCurrentPosition.
     */
    private long lastPosition;

    /**
     * Sets state 11 at once on the calling thread. Hiding the overlay and releasing keep-screen-on
     * are posted to the main thread, because stop can also be reached from the timer thread. A
     * failure to post is logged, not thrown.
     */
    private void stopDisplay() {
        try {
            playState = 11;
            mainHandler.post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    overlayView.setVisibility(GONE);
                    setKeepScreenOn(false);
                }
            });
        } catch (Exception e) {
            LogUtil.error(TAG, "" + e.getMessage());
        }
    }

    private AdModel adModel;
    /**
     * Defaults to 15 and is overwritten from the bound video each time getDuration finds one.
     */
    private int durationSeconds = 15;
    /**
     * Set by bindAdModel to the video duration times 1000; the timer treats reaching it as
     * completion. If no video is bound it stays 0, so the first tick, with currentPosition 0,
     * completes at once.
     */
    private int durationMs;
    /**
     * bindAdModel raises this to at least durationMs. For example, a duration of 15 s and a total
     * of 10000 give 15000.
     */
    private int totalDurationMs;

    // 上报数据
    private ReportData reportData;

    /**
     * With a bound video, returns its duration in milliseconds (15 s gives 15000) and caches the
     * seconds. Without one, returns durationSeconds as stored, 15 by default.
     */
    @Override
    public int getDuration() {
        if (adModel != null && adModel.getVideo() != null) {
            AdVideo material = adModel.getVideo();
            durationSeconds = material.getDuration();
            return durationSeconds * 1000;
        }
        return durationSeconds;
    }

    /**
     * Simulated position in milliseconds. It advances by 1000 from a main-thread runnable and is
     * compared with durationMs on the timer thread. Exact equality can hit because it starts at 0
     * and durationMs is a multiple of 1000.
     */
    private int currentPosition;
    /**
     * Non-null only while the timer runs. startProgressTimer treats null as "not running", and
     * stopProgressTimer sets it back to null.
     */
    private ScheduledExecutorService progressScheduler;
    /**
     * All listener calls and view changes are posted here, so they run on the UI thread whichever
     * thread triggers them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getLastCurrentPosition() {
        return (int) lastPosition;
    }

    public VideoPlayerView(Context context) {
        super(context);
        VideoConstant.PlayerType playerType = VideoConstant.PlayerType.ANDROID;
    }

    /**
     * 播放完成：回调 mediaCallback，上报播放完成并停止
     */
    public void onPlayCompleted() {
        // The state becomes 10 before the listener runs, and then ends at 11 through stop.
        playState = 10;
        if (mediaCallback != null) {
            mediaCallback.onVideoCompletion();
        }
        reportData.playStatus = 1;
        // Sends a play report with status 1, the collected durations, the play mode and the token,
        // with null in the ninth position.
        ReportUtil.reportVideoPlay(reportData.adItem,reportData.sourceAppend,reportData.positionId,reportData.reportType,1,reportData.playDuration,reportData.totalDuration,reportData.playMode,null,reportData.token);
        // stop shuts the timer down, so no further ticks follow this completion.
        this.stop();
    }


    /**
     * Returns early while a scheduler exists, so startPlayback, resumePlayback and the image-load
     * success path can all call it without doubling the ticks. Ticks run on a background thread
     * every 1000 ms, the first one immediately.
     */
    public void startProgressTimer() {
        if (progressScheduler != null) {
            return;
        }
        progressScheduler = Executors.newSingleThreadScheduledExecutor();
        progressScheduler.scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // A tick that arrives after the scheduler was cleared or shut down stops playback.
                if (progressScheduler == null || progressScheduler.isShutdown()) {
                    stop();
                }
                // For example, with durationMs 15000 the ticks report positions 0, 1000 … 14000,
                // and the sixteenth tick sees 15000 and posts completion, assuming each posted
                // step runs before the next tick.
                if (currentPosition == getDurationMs(VideoPlayerView.this)) {
                    mainHandler.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            onPlayCompleted();
                            // Removes any further queued copy of this same runnable from the
                            // handler; progress runnables that were already posted are not
                            // affected.
                            mainHandler.removeCallbacks(this);
                        }
                    });
                } else {
                    mainHandler.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (mediaCallback != null) {
                                mediaCallback.onVideoProgress(currentPosition,getDuration());
                                // Progress is reported before the increment, so the listener sees
                                // the position the tick started from.
                                currentPosition += 1000;
                            }
                        }
                    });

                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow interrupts a running tick and drops pending ones. Nulling the field lets a later
     * start or resume create a fresh scheduler. Exceptions are swallowed.
     */
    public void stopProgressTimer() {
        try {
            if (progressScheduler != null) {
                progressScheduler.shutdownNow();
                progressScheduler = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Defaults to true, so the first focus gain tries to resume; resumePlayback still does nothing
     * unless the state is 5.
     */
    private boolean resumeOnFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // On focus loss the flag becomes true only for states 4 or 6, which is what isPausedState
        // checks. A view that was already paused or stopped before losing focus therefore stays
        // that way when focus returns.
        if (hasWindowFocus) {
//            如果恢复了焦点，看一下该不该恢复播放
            if (resumeOnFocus) {
                resumePlayback();
            }
        } else {
//            失去焦点时记录当前是否正在播放，决定焦点回来的时候走不走恢复
            resumeOnFocus = isPausedState();
//            不用再判断当前状态（可能当前已经PAUSE的），因为在PAUSE里做了这个判断了
            pausePlayback();
        }
    }

    @Override
    public void pausePlayback() {
        // The check runs on the main thread, in order with the other posted runnables. Only states
        // 4 and 6 pause, so repeated calls do nothing.
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (playState == 4 ||
                            playState == 6) {
                        if (mediaCallback != null) {
                            mediaCallback.onVideoPause();
                        }
                        overlayView.setVisibility(GONE);
                        playState = 5;
                        setKeepScreenOn(false);
                        // Stopping the timer freezes currentPosition. Resume keeps ticking from
                        // the same value because nothing here resets it.
                        stopProgressTimer();
                    }
                } catch (Exception e) {
                    String s = "" + e.getMessage();
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 182), s);
                }
            }
        });
    }

    @Override
    public void stop() {
        // 重置暂停位置
        lastPosition = 0;
        // 停止进度计时
        stopProgressTimer();
        // State 11 is accepted by neither pausePlayback nor resumePlayback, so after stop only
        // startPlayback moves the view back into a playing state.
        stopDisplay();
    }

    @Override
    public void resumePlayback() {
        // Accepts only state 5, so a resume after stop (11) or after completion (10, then 11) is
        // ignored. The new state 6 is one that pausePlayback accepts, just like 4.
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (playState == 5) {
                        if (mediaCallback != null) {
                            mediaCallback.onVideoResume();
                        }
                        overlayView.setVisibility(GONE);
                        playState = 6;
                        setKeepScreenOn(true);
                        startProgressTimer();
                    }
                } catch (Exception e) {
                    String s = "" + e.getMessage();
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 164), s);
                }
            }
        });
    }


    @Override
    public void setOnTouchListenerIntercept(final boolean intercept) {
        // Replaces any earlier touch listener. On ACTION_UP, when intercept is false and the
        // vertical movement since ACTION_DOWN exceeds 5 dp, the event is consumed, so a swipe is
        // not treated as a click. Otherwise returning false lets the view's normal touch and click
        // handling continue.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        float y = event.getY();
                        float duration = Math.abs(y - touchDownY);
                        if (!intercept && duration > DensityUtils.dip2px(getContext(), 5)) {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Records the press position that the ACTION_UP distance is measured from.
                        touchDownY = event.getY();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * These static accessors let other classes read and write private state. Each setter returns
     * the value it stored.
     */
    public static int setPlayState(VideoPlayerView videoPlayerView, int state) {
        videoPlayerView.playState = state;
        return state;
    }

    public static int getPlayState(VideoPlayerView videoPlayerView) {
        return videoPlayerView.playState;
    }

    public static CoverImageView getCoverImageView(VideoPlayerView videoPlayerView) {
        return videoPlayerView.coverImageView;
    }

    public static VideoPlayListener getMediaCallback(VideoPlayerView videoPlayerView) {
        return videoPlayerView.mediaCallback;
    }

    public static int getCurrentPositionValue(VideoPlayerView videoPlayerView) {
        return videoPlayerView.currentPosition;
    }

    public static int setCurrentPosition(VideoPlayerView videoPlayerView, int position) {
        videoPlayerView.currentPosition = position;
        return position;
    }

    /**
     * The timer's completion test reads the limit through this accessor.
     */
    public static int getDurationMs(VideoPlayerView videoPlayerView) {
        return videoPlayerView.durationMs;
    }

    public static ScheduledExecutorService getProgressScheduler(VideoPlayerView videoPlayerView) {
        return videoPlayerView.progressScheduler;
    }

    public static Handler getMainHandler(VideoPlayerView videoPlayerView) {
        return videoPlayerView.mainHandler;
    }

    @Override
    public void setNeedLooper(boolean needLooper) {
    }

    @Override
    public void setMediaCallback(VideoPlayListener mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    private CoverImageView coverImageView;

    /**
     * Builds the cover view to fill the parent and forwards its ad click to this view's
     * performClick, so both paths share one click handler. It also creates reportData, which
     * onPlayCompleted dereferences, so initView must run before completion. afterInitView runs
     * last, once the cover exists.
     */
    @Override
    public void initView() {
        coverImageView = new CoverImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        coverImageView.setLayoutParams(layoutParams);
        coverImageView.setOnADWidgetClickListener(new AdClickListener() {
            @Override
            public void onAdClick(View view, AdExposureConfig config) {
                performClick();
            }
        });
        addView(coverImageView);

        setBackgroundColor(Color.BLACK);

        reportData = new ReportData();

        afterInitView();
    }

    public static float setTouchDownY(VideoPlayerView videoPlayerView, float y) {
        videoPlayerView.touchDownY = y;
        return y;
    }

    public static float getTouchDownY(VideoPlayerView videoPlayerView) {
        return videoPlayerView.touchDownY;
    }

    private float touchDownY;

    @Override
    public void bindAdModel(AdModel adModel) {
        this.adModel = adModel;
        AdMaterialInfo material = adModel.getMaterial();
        // Only the first image URL is used. With no material or no images the URL stays empty and
        // no load starts, so neither the prepared nor the start callbacks fire and the timer never
        // runs.
        String coverUrl = "";
        if (material != null) {
            if (material.getImageUrls() != null && material.getImageUrls().size() > 0) {
                coverUrl = material.getImageUrls().get(0);
            }
        }

        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.getInstance().load(coverUrl, new ImageLoadCallback() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    // The listener receives onVideoPrepared before startPlayback posts
                    // onVideoStart. The direct startProgressTimer call starts ticking right away,
                    // so the call inside startPlayback's posted runnable later returns early.
                    coverImageView.setImageBitmap(bitmap);
                    if (mediaCallback != null) {
                        mediaCallback.onVideoPrepared();
                    }
                    startPlayback();
                    startProgressTimer();
                }

                @Override
                public void onFail(final VivoAdError loadError) {
                    String s = StringDecoderB.decode(new byte[]{}, 160) + loadError.getErrorMsg();
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 101), s);
                    if (mediaCallback != null) {
                        // Reports error code 40214 with extra 0 and the loader's message; the
                        // playback state is left unchanged.
                        mediaCallback.onVideoError(40214,0,loadError.getErrorMsg());
                    }
                }
            });
        }
        AdVideo material2 = adModel.getVideo();
        if (material2 != null) {
            // The duration arrives in seconds and is scaled to milliseconds, so 15 gives 15000.
            // With no video, both fields keep their earlier values.
            durationMs = material2.getDuration() * 1000;
            totalDurationMs = material2.getTotalDuration();
            if (totalDurationMs < durationMs) {
                totalDurationMs = durationMs;
            }
        }
    }

    /**
     * Unlike resume, it checks no prior state, so it also enters state 4 from 1, 10 or 11.
     */
    public void startPlayback() {
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (mediaCallback != null) {
                        mediaCallback.onVideoStart();
                    }
                    playState = 4;
                    overlayView.setVisibility(GONE);
                    setKeepScreenOn(true);
                    startProgressTimer();
                } catch (Exception e) {
                    String s = "" + e.getMessage();
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 102), s);
                }
            }
        });
    }

    /**
     * True for states 4 and 6, not for 5; onWindowFocusChanged uses it to decide whether to resume
     * when focus returns.
     */
    public boolean isPausedState() {
        return playState == 4 || playState == 6;
    }
}
