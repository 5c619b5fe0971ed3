/*
 * Plays a rewarded video ad inside a virtual-view template and manages what surrounds it: granting
 * the reward, the countdown, the skip and close controls, exposure and click reporting, popups,
 * dialogs and the end card. renderAd copies the ad's settings into fields. initViews then looks up
 * named template widgets, binds them and starts the video. From that point the VideoPlayListener
 * callbacks move the shared state: rewarded, skippable, interactionAllowed and the positions.
 * Template touches arrive through process() and footer or slide clicks through the AdViewListener
 * methods, and both end in a ClickHandler dispatch followed by reports. Finished, stalled or
 * skipped playback goes through onVideoFinished, which chooses an end card, a landing page or
 * closing the host Activity.
 */
package com.vivo.mobilead.unified.base.view.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.vivo.ad.dialog.builder.DialogBuilder;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdClickInfo;
import com.vivo.ad.model.AdContentData;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideo;
import com.vivo.ad.model.PopupItem;
import com.vivo.ad.view.DislikeDialog;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.advv.vaf.virtualview.event.IEventProcessor;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.line.NativeLine;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.cache.ImageCache;
import com.vivo.mobilead.config.sdk.SdkInfo;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.AdHolder;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.event.AdEventType;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeHelper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.error.ErrorCodes;
import com.vivo.mobilead.unified.base.vaf.AdViewListener;
import com.vivo.mobilead.unified.base.vaf.VafLayoutParser;
import com.vivo.mobilead.unified.base.vaf.widget.AdFooterView;
import com.vivo.mobilead.unified.base.view.AdImageView;
import com.vivo.mobilead.unified.base.vaf.widget.AdInfoView;
import com.vivo.mobilead.unified.base.vaf.widget.AdRatingView;
import com.vivo.mobilead.unified.base.vaf.widget.AdVideoView;
import com.vivo.mobilead.unified.base.view.ClassicPopupView;
import com.vivo.mobilead.unified.base.view.TipView;
import com.vivo.mobilead.unified.base.view.VideoPopupView;
import com.vivo.mobilead.unified.base.view.overlay.H5WebCallback;
import com.vivo.mobilead.unified.base.view.overlay.NativeAdPresenter;
import com.vivo.mobilead.unified.base.view.popup.AdPopupView;
import com.vivo.mobilead.unified.base.view.popup.action.PopupAction;
import com.vivo.mobilead.unified.base.view.popup.listener.PopupActionListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.AppInfoValidator;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.ClickHandler;
import com.vivo.mobilead.util.ClickUtils;
import com.vivo.mobilead.util.CommonHelper;
import com.vivo.mobilead.util.EventReporter;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.ReportHelper;
import com.vivo.mobilead.util.StringUtils;
import com.vivo.mobilead.util.TaskScheduler;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.ViewUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.video.VideoPlayListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

/**
 * Fields are shared between the video callbacks, template click handling and the exposure-check
 * thread started in startExposureCheck. That thread reads currentPosition, videoView and
 * exposureType off the main thread.
 */
public class RewardVideoContainer extends BaseRewardView implements IEventProcessor, AdViewListener {
    /**
     * Last duration reported by onProgress, in milliseconds. onVideoComplete falls back to it once
     * releaseVideoView has cleared videoView.
     */
    long videoDuration;
    MediaListener mediaListener;
    UnifiedVivoRewardVideoAdListener rewardListener;
    ViewBase skipView;
    AdVideoView videoView;
    AdInfoView infoView;
    private NativeText titleText;
    private NativeImage iconImage;
    private NativeImage moreImage;
    private NativeText closeText;
    private NativeText countDownText;
    private NativeLine dividerLine;
    AdFooterView footerView;
    AdImageView muteImage;
    AdModel ad;
    BackUrlInfo backUrlInfo;
    /**
     * Single-thread scheduler that polls for the first nonzero playback position. It is replaced
     * on each onVideoStart and shut down either by its own task or by releaseResources.
     */
    private ScheduledExecutorService checkExecutor;
    String sourceAppend;
    private boolean loadReported;
    /**
     * Request type passed through to every click dispatch and landing-page jump.
     */
    int reqType;
    /**
     * Result of the last ClickHandler.dispatchWithCallback made by handleWidgetClick. Later click
     * reports attach it, so a report can carry the value left by an earlier widget click.
     */
    int clickResult;
    /**
     * Mirrors onWindowFocusChanged. An interrupted video is prepared again right away only while
     * this is true; otherwise the restart waits for focus.
     */
    private boolean windowFocused;
    String adId;
    /**
     * Tag read from the footer view in initViews and attached to show, exposure and click reports.
     * It stays null when the template has no footer.
     */
    private String clickTag;
    /**
     * Raw screen coordinates of the latest touch seen by dispatchTouchEvent. handleClick stamps
     * them over the coordinates already in its config.
     */
    private int clickTouchRawX;
    private int clickTouchRawY;
    private String videoUrl;
    boolean videoCompleted;
    /**
     * Chooses when the show is reported. Type 0 uses reportVideoShow once playback has a position,
     * type 1 uses reportExposure at that same moment, type 2 uses reportExposure in onVideoStart,
     * and type 3 uses reportExposure on the first pre-draw. startVideo forces it to 0 unless the
     * ad style is 9 and there is a video URL.
     */
    private int exposureType;
    private boolean videoError;
    private boolean landingOpened;
    boolean dialogShowing;
    /**
     * Set in renderAd when CommonHelper.getBit returns 1 for bit 3 of the content flags. When it
     * is true, a skip before the reward always pauses the video and shows the popup, and a skip
     * after the reward exits.
     */
    protected boolean skipPopupEnabled;
    /**
     * Set when playback has to be rebuilt later: after an error while offline, or after an
     * interruption without window focus. It is consumed by onWindowFocusChanged or onResume,
     * whichever reaches its check first with a video view present.
     */
    private boolean resumePending;
    private DislikeDialog dislikeDialog;
    /**
     * Position captured on a video error. onResume seeks back to it when it rebuilds playback.
     */
    private long lastPosition;
    long currentPosition;
    private boolean endCardEnabled;
    boolean mute;
    private boolean playFinished;
    private boolean h5LoadFailed;
    private boolean h5Loaded;
    /**
     * Volatile because the reward can be granted from the progress, start and completion callbacks
     * and from popup clicks. Each grant path checks the flag and sets it before calling
     * onRewardVerify, so a later path finds it already true.
     */
    volatile boolean rewarded;
    /**
     * Becomes true once playback passes skipPercent or an error occurs. After that, handleSkip
     * offers the popup instead of ending the video directly.
     */
    private boolean skippable;
    boolean endCardLoaded;
    /**
     * Percentage of the video after which skipping is unlocked. The default is 80, and renderAd
     * replaces it from the content data. The test in onProgress adds one second of look-ahead.
     */
    private int skipPercent;
    /**
     * Number of onProgress calls between stall checks; the default is 5.
     */
    private int checkInterval;
    /**
     * Seconds of playback needed for the reward; the default is 30. A value of 0 grants the reward
     * as soon as playback starts.
     */
    private int rewardSeconds;
    /**
     * Counts onProgress calls so that every checkInterval-th call runs the stall check.
     */
    private int progressCount;
    /**
     * Position recorded at the previous stall check, compared against the current position at the
     * next one.
     */
    private long lastCheckPosition;
    /**
     * Seconds shown by the countdown. initCountDown sets it to the shorter of the video length and
     * rewardSeconds.
     */
    private int countDownSeconds;
    private Handler handler;
    /**
     * Delay in seconds before showEndCard shows the end card again after its first display; 0
     * shows it at once.
     */
    private long endCardDelay;
    /**
     * Gate for process(): while it is false, every template event is swallowed. renderAd and the
     * last 500 ms of playback clear it. onVideoReady, onVideoError and a runnable posted 500 ms
     * after that end window set it.
     */
    private boolean interactionAllowed;
    /**
     * Checked by the mute action in process(). It starts true, and releaseResources sets it true
     * again.
     */
    private boolean muteEnabled;
    private boolean startReported;
    /**
     * Whether the current end card was opened after playback ended. skipVideo returns to the video
     * only when the end card was opened mid-play.
     */
    private boolean endCardAfterPlay;
    private boolean videoClickEnabled;
    /**
     * Exposure time in milliseconds since the epoch. It is also the key under which TaskScheduler
     * holds the delayed exposure, so close and destroy cancel by it and click reports notify by
     * it.
     */
    protected long showTime;
    private ClickHandler.ClickCallback clickCallback;
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;
    VideoPlayListener videoPlayListener;
    private DislikeDialog.PermissionDialogListener dislikeDialogListener;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private Context hostContext;
    private AdHolder adHolder;
    private int templateId;
    /**
     * True only for template id 45. It changes how end-card load errors and end-card clicks are
     * handled.
     */
    private boolean isLandVideo;
    private TipView tipView;
    private AdPopupView<AdModel> popupView;
    /**
     * Owns the end card and its web page. renderAd binds and loads it, initViews attaches it to
     * the template, and pause, resume and mute are mirrored to it.
     */
    NativeAdPresenter endCardController;

    /**
     * Sets defaults that hold until renderAd overwrites the configurable ones: skip percent, check
     * interval, reward seconds, end-card delay, exposure type and mute. popupView starts as a
     * ClassicPopupView and may be replaced in renderAd.
     */
    public RewardVideoContainer(Context context, AdHolder adHolder, int templateId) {
        super(context);
        this.endCardEnabled = false;
        this.mute = false;
        this.playFinished = false;
        this.h5LoadFailed = false;
        this.h5Loaded = false;
        this.rewarded = false;
        this.skippable = false;
        this.endCardLoaded = false;
        this.skipPercent = 80;
        this.checkInterval = 5;
        this.rewardSeconds = 30;
        this.progressCount = 0;
        this.lastCheckPosition = 0L;
        this.countDownSeconds = 0;
        // Main-looper handler, so the delayed end-card display in showEndCard runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.endCardDelay = 0L;
        this.interactionAllowed = false;
        this.muteEnabled = true;
        this.startReported = false;
        this.endCardAfterPlay = false;
        this.videoClickEnabled = true;
        this.showTime = 0L;
        this.clickCallback = new ClickHandler.ClickCallback() {
            // Called when the click handler opens the landing step. An end-card ad shows the end
            // card mid-play with show type 1; any other ad opens the landing page.
            @Override
            public void onOpenLanding(AdModel adModel) {
                if (endCardEnabled) {
                    showEndCard(false, 1);
                } else {
                    openLanding(false, 1);
                }
            }

            // Returns true when this container takes over the landing step itself, and false to
            // let ClickHandler continue. End-card ads always divert to the end card, and app ads
            // open the landing page and set landingOpened. The remaining checks look at the app
            // type and whether the package is installed.
            @Override
            public boolean shouldInterceptLanding(AdModel adModel) {
                if (endCardEnabled) {
                    showEndCard(false, 1);
                    return true;
                }
                if (adModel.isAppAd()) {
                    landingOpened = true;
                    openLanding(false, 1);
                    return true;
                }
                AdAppInfo appInfo = adModel.getAppInfo();
                if (endCardEnabled && appInfo != null && appInfo.getAppType() == 1) {
                    showEndCard(false, 1);
                    return true;
                }
                if (appInfo != null && appInfo.getAppType() == 1 && adModel.isAppAd()
                        && !CommonHelper.isAppInstalled(hostContext, appInfo.getPackageName())) {
                    landingOpened = true;
                    openLanding(false, 1);
                    return true;
                }
                return false;
            }
        };
        // Any dialog wired to these listeners pauses the video and end card through dialogShow,
        // and resumes them through dialogDismiss when it closes. dialogShowing blocks onResume
        // while the dialog is open.
        this.showListener = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                RewardVideoContainer.this.dialogShow();
            }
        };
        this.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RewardVideoContainer.this.dialogDismiss();
            }
        };
        // Drives the ad state from playback events. The two fields below belong to this listener
        // alone.
        this.videoPlayListener = new VideoPlayListener() {
            // Ensures the 500 ms re-enable of interaction near the end of playback is posted only
            // once, not on every progress tick inside that window.
            boolean allowScheduled = false;
            Runnable allowRunnable = new Runnable() {
                @Override
                public void run() {
                    RewardVideoContainer.this.allowInteraction();
                }
            };

            // On a playback error the user is allowed to leave: skipping is unlocked, interaction
            // is opened and the close control is shown. The last position is kept for a later
            // resume. If the network is down, resumePending defers the rebuild until focus or
            // resume.
            @Override
            public void onVideoError(int what, int extra, String message) {
                skippable = true;
                videoError = true;
                RewardVideoContainer.this.allowInteraction();
                RewardVideoContainer.this.showCloseButton();
                MediaListener listener = mediaListener;
                if (listener != null) {
                    listener.onVideoError(new VivoAdError(ErrorCodes.toVideoErrorCode(what), message));
                }
                AdVideoView view = videoView;
                if (view != null) {
                    lastPosition = view.getLastPosition();
                }
                if (!CacheUtil.isNetworkConnected(RewardVideoContainer.this.getContext())) {
                    resumePending = true;
                }
                ReportHelper.reportVideoError(ad, 1, sourceAppend, adId);
            }

            // Fixes the countdown length now that the duration is known, shows the full count with
            // 0 seconds elapsed, and opens interaction.
            @Override
            public void onVideoReady() {
                RewardVideoContainer.this.initCountDown();
                RewardVideoContainer.this.updateCountDown(countDownSeconds, 0L);
                RewardVideoContainer.this.allowInteraction();
            }

            @Override
            public void onVideoPause() {
                MediaListener listener = mediaListener;
                if (listener != null) {
                    listener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                MediaListener listener = mediaListener;
                if (listener != null) {
                    listener.onVideoPlay();
                }
            }

            // Runs on every start. It hides the cover, forwards start and play to the media
            // listener, and calls onAdShow for exposure type 0. The client-show event goes out
            // only on the first start, while the video-start report goes out every time. Finally
            // the start tip is shown and exposure polling begins.
            @Override
            public void onVideoStart() {
                AdVideoView view = videoView;
                if (view != null) {
                    view.hideCover();
                }
                MediaListener listener = mediaListener;
                if (listener != null) {
                    listener.onVideoStart();
                    mediaListener.onVideoPlay();
                }
                if (exposureType == 0) {
                    UnifiedVivoRewardVideoAdListener rewardVideoAdListener = rewardListener;
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onAdShow();
                    }
                }
                // With rewardSeconds 0 the reward is granted here, without waiting for progress.
                if (!rewarded && rewardSeconds == 0) {
                    rewarded = true;
                    UnifiedVivoRewardVideoAdListener rewardVideoAdListener = rewardListener;
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onRewardVerify();
                    }
                    RewardVideoContainer.this.showCloseButton();
                }
                ReportHelper.reportVideoStart(ad, sourceAppend, adId, String.valueOf(SdkInfo.VERSION));
                if (!startReported) {
                    startReported = true;
                    EventReporter.reportEvent(ad, AdEventType.CLIENT_SHOW, sourceAppend, null);
                }
                // Exposure type 2 reports the exposure at start instead of waiting for a nonzero
                // position.
                if (exposureType == 2) {
                    RewardVideoContainer.this.reportExposure();
                }
                RewardVideoContainer.this.showStartTip();
                RewardVideoContainer.this.startExposureCheck();
            }

            // Receives the position and duration in milliseconds. In order, it stores both,
            // handles the end-of-pass interaction pause, runs the stall check, grants the reward,
            // advances the countdown and unlocks skipping. A stall returns early, so none of the
            // later steps run on that tick.
            @Override
            public void onProgress(long position, long duration) {
                currentPosition = position;
                videoDuration = duration;
                // Example: with duration 30000 and position 29600, 400 ms remain. Template events
                // are blocked here and allowed again by allowRunnable 500 ms later.
                if (duration - position <= 500L) {
                    RewardVideoContainer.this.pauseInteraction();
                    if (!allowScheduled) {
                        allowScheduled = true;
                        RewardVideoContainer.this.postDelayed(allowRunnable, 500L);
                    }
                }
                progressCount++;
                // With checkInterval 5 the check runs on the 5th, 10th, 15th call, and so on. If
                // the position moved less than 1000 ms since the previous check, playback stops,
                // an error with code 40221 goes to the media listener, and the video is finished
                // as if it had ended.
                if (progressCount % checkInterval == 0) {
                    // playback is treated as stalled when the position barely moved since the last check
                    if (Math.abs(lastCheckPosition - position) < 1000L) {
                        RewardVideoContainer.this.releaseResources();
                        MediaListener listener = mediaListener;
                        if (listener != null) {
                            listener.onVideoError(new VivoAdError(40221,
                                    StringDecoderB.decode(new byte[]{}, 177)));
                        }
                        AdVideoView view = videoView;
                        if (view != null) {
                            view.onPlayError();
                        }
                        RewardVideoContainer.this.onVideoFinished(ad);
                        return;
                    }
                    lastCheckPosition = position;
                }
                // Example: with rewardSeconds 30 and position 30500, 30500/1000 = 30, which is not
                // less than 30. The reward is granted and the close control shown.
                if (!rewarded && position / 1000L >= rewardSeconds) {
                    rewarded = true;
                    UnifiedVivoRewardVideoAdListener listener = rewardListener;
                    if (listener != null) {
                        listener.onRewardVerify();
                    }
                    RewardVideoContainer.this.showCloseButton();
                }
                // Until the reward is granted, the countdown shows the total minus whole elapsed
                // seconds. For example, a total of 15 and position 4200 show 11.
                if (!rewarded) {
                    RewardVideoContainer.this.updateCountDown(countDownSeconds, position / 1000L);
                }
                // One second is added before comparing. With skipPercent 80 and duration 30000,
                // position 23000 gives 24000/30000 = 0.80, which is not above 0.80. Position 23100
                // gives about 0.803 and unlocks skipping. An already rewarded user gets the close
                // control; otherwise the skip text appears.
                if (!skippable && (float) (position + 1000L) / duration > skipPercent / 100.0F) {
                    skippable = true;
                    if (rewarded) {
                        RewardVideoContainer.this.showCloseButton();
                    } else {
                        RewardVideoContainer.this.showSkipText();
                    }
                }
            }

            // A nonzero reason prepares the video again at once if the window has focus. Without
            // focus, the restart is left to onWindowFocusChanged through resumePending.
            @Override
            public void onVideoInterrupted(int reason) {
                AdVideoView view = videoView;
                if (view != null && reason != 0) {
                    if (windowFocused) {
                        view.prepare();
                    } else {
                        resumePending = true;
                    }
                }
            }

            // Reports the load time and URL once per container. Later loads, such as after a
            // rebuild, send nothing.
            @Override
            public void onVideoLoaded() {
                if (!loadReported) {
                    loadReported = true;
                    AdVideoView view = videoView;
                    long loadTime = view == null ? 0L : view.getLoadTime();
                    ReportHelper.reportVideoLoad(ad, sourceAppend, adId, String.valueOf(SdkInfo.VERSION), loadTime, videoUrl);
                }
            }

            @Override
            public void onVideoCompletion() {
                RewardVideoContainer.this.onVideoComplete();
            }
        };
        // Routes the dislike dialog's show and dismiss into the same pause and resume path as the
        // other dialogs.
        this.dislikeDialogListener = new DislikeDialog.PermissionDialogListener() {
            @Override
            public void dismiss() {
                RewardVideoContainer.this.dialogDismiss();
            }

            @Override
            public void onShow() {
                RewardVideoContainer.this.dialogShow();
            }
        };
        this.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            // Removes itself on its first call, so it fires once per attach, and exposure type 3
            // reports on that first frame. Returning true lets the draw proceed.
            @Override
            public boolean onPreDraw() {
                RewardVideoContainer.this.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                if (exposureType == 3) {
                    RewardVideoContainer.this.reportExposure();
                }
                return true;
            }
        };
        this.hostContext = context;
        this.adHolder = adHolder;
        this.templateId = templateId;
        this.isLandVideo = templateId == 45;
        // The tip view, the classic popup and the end-card controller exist from construction.
        // Calls that use them without null checks therefore work before renderAd runs.
        this.tipView = new TipView(context);
        this.popupView = new ClassicPopupView(context);
        this.endCardController = new NativeAdPresenter(context);
    }

    /**
     * Exposure path for types 1, 2 and 3. It notifies onAdShow and stamps one time on the view
     * tag, the ad's show time and its exposure time. It then sends the show report with the
     * exposure type and an exposure event with this view's bounds, all immediately, unlike the
     * delayed branch of reportVideoShow.
     */
    private void reportExposure() {
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdShow();
        }
        setTag(538120228, Long.valueOf(showTime = System.currentTimeMillis()));
        ad.setShowTime(showTime);
        ad.setExposureTime(showTime);
        ReportHelper.reportAdShow(ad, sourceAppend, adId, String.valueOf(SdkInfo.VERSION), 1, clickTag, exposureType);
        // getViewBounds returns four values, which are passed in order as the exposure event's
        // bounds.
        int[] bounds = ViewUtils.getViewBounds(this);
        EventReporter.reportExposureEvent(ad, AdEventType.CLIENT_EXPOSURE, bounds[0], bounds[1], bounds[2], bounds[3], sourceAppend, null);
        NativeHelper.onAdExposed();
    }

    /**
     * A back press only shows a tip and does not close anything. The wording depends on canClose,
     * and once playback has finished no tip is shown at all.
     */
    public void showBackTip() {
        if (!playFinished && getContext() != null) {
            showTip(canClose() ? StringDecoderB.decode(new byte[]{}, 47)
                    : StringDecoderA.decode(new byte[]{}, 66));
        }
    }

    /**
     * Switches the countdown and divider to visibility value 2 and the close text to value 1. Each
     * widget changes only when it is present and not already in that state. canClose later treats
     * a close text at value 1 as closable.
     */
    public void showCloseButton() {
        ViewBase countDown = countDownText;
        if (countDown != null && countDown.getVisibility() != 2) {
            countDownText.setVisibility(2);
        }
        ViewBase divider = dividerLine;
        if (divider != null && divider.getVisibility() != 2) {
            dividerLine.setVisibility(2);
        }
        ViewBase close = closeText;
        if (close != null && close.getVisibility() != 1) {
            closeText.setVisibility(1);
        }
    }

    /**
     * Sets the skip view to visibility value 1, the counterpart of hideSkipView. skipVideo calls
     * it when returning from a mid-play end card.
     */
    public void showSkipView() {
        ViewBase view = skipView;
        if (view != null) {
            view.setVisibility(1);
        }
    }

    /**
     * Maps the popup's action codes back onto this container, hooks the popup into the dialog
     * pause and resume listeners, and shows it. handleSkip calls it after pausing the video.
     */
    public void showPopup() {
        popupView.setActionListener(new PopupActionListener() {
            @Override
            public void onAction(int action, PopupAction popupAction, ClickMode clickMode) {
                RewardVideoContainer container = RewardVideoContainer.this;
                AdModel currentAd = container.ad;
                // 501 exits, 502 resumes playback, and 504 closes. 503 and 505 forward the popup's
                // coordinates as content and download clicks, which also grant the reward (see
                // onPopupContentClick and onPopupDownloadClick).
                switch (action) {
                    case 501:
                        container.exit();
                        break;
                    case 502:
                        container.onResume();
                        break;
                    case 503:
                        if (currentAd != null && popupAction != null) {
                            container.onPopupContentClick(popupAction.getX(), popupAction.getY(), action, RewardVideoContainer.this.ad, clickMode);
                        }
                        break;
                    case 504:
                        if (currentAd != null) {
                            container.onPopupClose();
                        }
                        break;
                    case 505:
                        if (currentAd != null) {
                            container.onPopupDownloadClick(popupAction.getX(), popupAction.getY(), action, currentAd, clickMode);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        popupView.addDismissListener(dismissListener);
        popupView.addShowListener(showListener);
        popupView.show();
    }

    /**
     * Unlike showCloseButton, this puts the countdown and divider at value 1 as well, so
     * countdown, divider and close text all appear together before the reward.
     */
    public void showSkipText() {
        ViewBase countDown = countDownText;
        if (countDown != null && countDown.getVisibility() != 1) {
            countDownText.setVisibility(1);
        }
        ViewBase divider = dividerLine;
        if (divider != null && divider.getVisibility() != 1) {
            dividerLine.setVisibility(1);
        }
        ViewBase close = closeText;
        if (close != null && close.getVisibility() != 1) {
            closeText.setVisibility(1);
        }
    }

    /**
     * Shows a fixed tip when playback starts; it returns early if there is no tip view.
     */
    public void showStartTip() {
        TipView tipView = this.tipView;
        if (tipView == null) {
            return;
        }
        tipView.showText(StringDecoderB.decode(new byte[]{}, 91));
    }

    /**
     * Lets the children handle the touch first, then stores its raw screen position. handleClick
     * later stamps that position onto the clicks routed through it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatched = super.dispatchTouchEvent(event);
        clickTouchRawX = (int) event.getRawX();
        clickTouchRawY = (int) event.getRawY();
        return dispatched;
    }

    /**
     * The pre-draw listener is added on each attach and removed on detach, so a re-attached
     * container runs the type-3 exposure check again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * Gaining focus completes a deferred rebuild. If an error or interruption set resumePending,
     * playback is prepared again and the flag is cleared.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        this.windowFocused = hasWindowFocus;
        if (hasWindowFocus) {
            AdVideoView view = videoView;
            if (resumePending && view != null) {
                view.prepare();
                resumePending = false;
            }
        }
    }

    /**
     * Handles every event the template's event manager sends to this container. It returns false
     * only when the event lacks a view or container; everything else is consumed, with no effect
     * while interaction is blocked. Click actions dispatch a widget click and other named actions
     * are only reported. Specific actions then open the more dialog, start or pause the video,
     * toggle mute, open a dislike dialog or skip.
     */
    @Override
    public boolean process(EventData data) {
        if (data != null) {
            ViewBase viewBase = data.mVB;
            if (viewBase != null && data.mContainer != null) {
                if (!interactionAllowed) {
                    return true;
                }
                String action = viewBase.getAction();
                int rawX = data.rawX;
                int rawY = data.rawY;
                int x = data.x;
                int y = data.y;
                // Builds a debug line with the action name and both visibility values of the
                // widget.
                String log = StringDecoderB.decode(new byte[]{}, 97)
                        + action + StringDecoderA.decode(new byte[]{}, 80)
                        + data.mView.getVisibility() + StringDecoderA.decode(new byte[]{}, 149) + data.mVB.decideFinalVisibility();
                VOpenLog.d(StringDecoderA.decode(new byte[]{}, 7), log);
                // A click action reads one string field from the widget's JSON action parameter. A
                // malformed parameter is logged and treated as an empty value. The click then goes
                // through handleWidgetClick with the template's touch coordinates.
                boolean isClick = StringDecoderA.decode(new byte[]{},
                        197).equals(action);
                String paramValue = "";
                if (isClick) {
                    boolean autoDL = data.mVB.isAutoDL();
                    String actionValue;
                    if (!TextUtils.isEmpty(data.mVB.getActionParam())) {
                        String actionParam = data.mVB.getActionParam();
                        if (!com.vivo.advv.TextUtils.isEmpty(actionParam)) {
                            try {
                                JSONObject object = new JSONObject(actionParam);
                                byte[] bytes = new byte[13];
                                bytes[0] = 105;
                                bytes[1] = 101;
                                bytes[2] = 87;
                                bytes[3] = 77;
                                bytes[4] = 55;
                                bytes[5] = 52;
                                bytes[6] = 84;
                                bytes[7] = 70;
                                bytes[8] = 116;
                                bytes[9] = 57;
                                bytes[10] = 75;
                                bytes[11] = 122;
                                bytes[12] = 10;
                                actionValue = JsonParserUtil.getString(StringDecoderA.decode(bytes, 234), object);
                            } catch (Exception e) {
                                String message = "" + e.getMessage();
                                LogUtil.e(StringDecoderA.decode(new byte[]{}, 53),
                                        message);
                                actionValue = "";
                            }
                        } else {
                            actionValue = "";
                        }
                    } else {
                        actionValue = "";
                    }
                    handleWidgetClick(null, new AdExposureConfig().setAutoDownload(autoDL).setRawX(rawX).setRawY(rawY).setX(x).setY(y)
                            .setClickMode(ClickMode.CLICK), actionValue, this.clickTag, clickCallback);
                } else if (!com.vivo.advv.TextUtils.isEmpty(action)) {
                    data.mVB.isAutoDL();
                    if (!TextUtils.isEmpty(data.mVB.getActionParam())) {
                        try {
                            JSONObject object = new JSONObject(data.mVB.getActionParam());
                            paramValue = JsonParserUtil.getString(StringDecoderA.decode(new byte[]{}, 244), object);
                        } catch (Exception e) {
                            String message = StringDecoderA.decode(new byte[]{}, 75) + e.getMessage();
                            LogUtil.e(StringDecoderA.decode(new byte[]{}, 135), message);
                        }
                    }
                    // Any other non-empty action is reported with the last clickResult but is not
                    // dispatched.
                    AdExposureConfig config = new AdExposureConfig().setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickResult(clickResult)
                            .setSourceAppend(sourceAppend).setAdId(adId).setScene(1).setClickMode(ClickMode.CLICK);
                    AdModel currentAd = ad;
                    String version = String.valueOf(SdkInfo.VERSION);
                    String clickTag = this.clickTag;
                    ReportHelper.reportClick(currentAd, config, paramValue, version, StringDecoderB.decode(new byte[]{}, 154), -1, clickTag);
                }
                // The more action does something only while moreImage is at visibility 1. The JSON
                // align type sets the gravity: 2 gives 80, 3 gives 48, and anything else or a
                // missing parameter gives 17 (bottom, top and center in android.view.Gravity). The
                // float offset comes from the same JSON and stays 0 on a parse error.
                if (StringDecoderA.decode(new byte[]{}, 207)
                        .equals(action)) {
                    ViewBase more = moreImage;
                    if (more != null && more.getVisibility() == 1) {
                        boolean empty = TextUtils.isEmpty(data.mVB.getActionParam());
                        float offset = 0.0F;
                        int gravity;
                        if (!empty) {
                            gravity = 17;
                            try {
                                JSONObject object = new JSONObject(data.mVB.getActionParam());
                                int alignType = JsonParserUtil.getInt(StringDecoderB.decode(new byte[]{}, 208), object);
                                if (alignType != 1) {
                                    if (alignType == 2) {
                                        gravity = 80;
                                    } else if (alignType == 3) {
                                        gravity = 48;
                                    } else {
                                        gravity = 17;
                                    }
                                } else {
                                    gravity = 17;
                                }
                                offset = JsonParserUtil.getFloat(StringDecoderA.decode(new byte[]{}, 59),
                                        object);
                            } catch (Exception e) {
                                String message = StringDecoderB.decode(new byte[]{}, 139) + e.getMessage();
                                LogUtil.e(StringDecoderB.decode(new byte[]{}, 65), message);
                            }
                        } else {
                            gravity = 17;
                        }
                        new DialogBuilder(hostContext).setAd(ad).setSourceAppend(sourceAppend).setShowListener(showListener)
                                .setDismissListener(dismissListener).show(gravity, offset);
                    }
                    // This action always returns here, so none of the later action checks run for
                    // it.
                    return true;
                }
                // The play and pause actions look up the video widget by name in the container's
                // virtual view instead of using videoView.
                if (StringDecoderA.decode(new byte[]{}, 172)
                        .equals(action)) {
                    ViewBase virtualView = data.mContainer.getVirtualView();
                    if (virtualView != null) {
                        ViewBase video = virtualView.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 57));
                        if (video instanceof AdVideoView) {
                            ((AdVideoView) video).start();
                        }
                    }
                } else if (StringDecoderA.decode(new byte[]{}, 150).equals(action)) {
                    ViewBase virtualView = data.mContainer.getVirtualView();
                    if (virtualView != null) {
                        ViewBase video = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 96));
                        if (video instanceof AdVideoView) {
                            ((AdVideoView) video).pause();
                        }
                    }
                }
                // Mute flips the flag, applies it to the named video widget and then updates the
                // named mute image. When muteEnabled is false, the action is consumed with no
                // change.
                if (StringDecoderB.decode(new byte[]{}, 245).equals(action)) {
                    if (!muteEnabled) {
                        return true;
                    }
                    ViewBase virtualView = data.mContainer.getVirtualView();
                    if (virtualView != null) {
                        ViewBase video = virtualView.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 216));
                        if (video instanceof AdVideoView) {
                            ((AdVideoView) video).setMute(mute ^= true);
                            ViewBase muteView = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 245));
                            if (muteView instanceof AdImageView) {
                                AdImageView image = (AdImageView) muteView;
                                if (mute) {
                                    image.showMuted();
                                } else {
                                    image.showUnmuted();
                                }
                            }
                        }
                    }
                } else if (StringDecoderA.decode(new byte[]{}, 58).equals(action)) {
                    // The two dislike actions send the same report and differ only in the show
                    // type passed to the dialog, 1 or 0.
                    ReportHelper.reportDislikeClick(ad, sourceAppend);
                    showDislikeDialog(1);
                } else if (StringDecoderA.decode(new byte[]{}, 82)
                        .equals(action)) {
                    ReportHelper.reportDislikeClick(ad, sourceAppend);
                    showDislikeDialog(0);
                } else if (StringDecoderB.decode(new byte[]{}, 40).equals(action)) {
                    // One skip action follows the handleSkip rules. The other calls skipVideo,
                    // which leaves a mid-play end card or closes.
                    VOpenLog.w(StringDecoderA.decode(new byte[]{}, 202),
                            StringDecoderB.decode(new byte[]{}, 44));
                    skip();
                } else if (StringDecoderA.decode(new byte[]{}, 121).equals(action)) {
                    VOpenLog.w(StringDecoderB.decode(new byte[]{}, 18),
                            StringDecoderA.decode(new byte[]{}, 5));
                    skipVideo();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies a mute state from outside by updating the mute image, then the video if there is
     * one. muteImage is used without a null check, so initViews must have found a mute image
     * first.
     */
    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        if (mute) {
            muteImage.showMuted();
        } else {
            muteImage.showUnmuted();
        }
        AdVideoView view = videoView;
        if (view != null) {
            view.setMute(this.mute);
        }
    }

    /**
     * Polls every 100 ms on a background thread, starting immediately, until the video reports a
     * position above 0. It then sends the type-0 or type-1 exposure and shuts itself down. Any
     * earlier executor is shut down first, so each restart of playback restarts the poll.
     */
    private void startExposureCheck() {
        if (checkExecutor != null) {
            checkExecutor.shutdown();
        }
        (checkExecutor = new ScheduledThreadPoolExecutor(1)).scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                AdVideoView view = videoView;
                // Uses the player's position when a video view exists, and otherwise the last
                // position seen by onProgress.
                if ((view == null ? (int) currentPosition : view.getCurrentPosition()) > 0) {
                    // the exposure type decides when the show is reported
                    if (exposureType == 0) {
                        RewardVideoContainer.this.reportVideoShow();
                    }
                    if (exposureType == 1) {
                        RewardVideoContainer.this.reportExposure();
                    }
                    checkExecutor.shutdown();
                }
            }
        }, 0L, 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * This is not a skip, so close sends the plain close report.
     */
    private void exit() {
        close(false);
    }

    /**
     * Called when the video is ready, when it fails, and by the runnable near the end of playback.
     */
    private void allowInteraction() {
        interactionAllowed = true;
    }

    /**
     * Grants the reward if it is still pending and shows the close control. It returns true only
     * when a listener was notified on this call; it returns false if the reward was already
     * granted or there is no listener. Its callers do not use the result.
     */
    private boolean verifyReward() {
        boolean rewarded = this.rewarded;
        boolean verified = false;
        if (!rewarded) {
            this.rewarded = true;
            UnifiedVivoRewardVideoAdListener listener = rewardListener;
            if (listener != null) {
                listener.onRewardVerify();
                verified = true;
            }
            showCloseButton();
        }
        return verified;
    }

    /**
     * The user may close when the close text is at visibility 1 or when the end-card controller
     * shows its own close control.
     */
    private boolean canClose() {
        ViewBase close = closeText;
        if (close != null && close.getVisibility() == 1) {
            return true;
        }
        if (endCardController.isCloseVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Decides what a skip does. With popup mode on, a rewarded user exits and an unrewarded user
     * gets the paused video and the popup. With popup mode off, a rewarded user goes straight to
     * onVideoFinished. An unrewarded user gets the popup only after skipping is unlocked or the
     * video failed; before that, the video is still ended through onVideoFinished.
     */
    private void handleSkip() {
        if (skipPopupEnabled) {
            if (rewarded) {
                exit();
            } else {
                AdVideoView view = videoView;
                if (view != null) {
                    view.pause();
                }
                showPopup();
            }
        } else {
            if (rewarded) {
                releaseResources();
                onVideoFinished(ad);
                return;
            }
            if (skippable || videoError) {
                AdVideoView view = videoView;
                if (view != null) {
                    view.pause();
                }
                showPopup();
                return;
            }
            releaseResources();
            onVideoFinished(ad);
        }
    }

    /**
     * Type-0 exposure path. It always sends the show request first. The exposure report and event
     * go out immediately, or through TaskScheduler when the content data sets an exposure delay.
     * The scheduled task is keyed by the new showTime, so close and destroy can cancel it.
     */
    private void reportVideoShow() {
        AdContentData contentData = ad.getContentData();
        ReportHelper.reportShowRequest(ad, sourceAppend, adId, String.valueOf(SdkInfo.VERSION), 1, clickTag);
        if (contentData != null && contentData.getExposureDelay() != 0) {
            long delay = contentData.getExposureDelay();
            long wait;
            // Waits 100 ms less than the configured delay, which is the polling interval that led
            // here. For example, 1500 gives 1400, while 80 gives -20 and becomes 0.
            if (delay == 0L || (wait = delay - 100L) <= 0L) {
                wait = 0L;
            }
            // The show time is stamped before scheduling, so one value serves as the scheduler
            // key, the view tag, the ad's times and the VideoPopupView's show time.
            setTag(538120228, Long.valueOf(showTime = System.currentTimeMillis()));
            ad.setShowTime(showTime);
            ad.setExposureTime(showTime);
            AdPopupView<AdModel> popupView = this.popupView;
            if (popupView instanceof VideoPopupView) {
                ((VideoPopupView) popupView).setShowTime(showTime);
            }
            TaskScheduler.getInstance().schedule(showTime, new SafeRunnable() {
                @Override
                public void safelyRun() {
                    ReportHelper.reportAdExposure(ad, sourceAppend, adId, String.valueOf(SdkInfo.VERSION), 1, clickTag, -1);
                    int[] bounds = ViewUtils.getViewBounds(RewardVideoContainer.this);
                    EventReporter.reportExposureEvent(ad, AdEventType.CLIENT_EXPOSURE, bounds[0], bounds[1], bounds[2], bounds[3], sourceAppend, null);
                }
            }, wait, ad);
        } else {
            ReportHelper.reportAdExposure(ad, sourceAppend, adId, String.valueOf(SdkInfo.VERSION), 1, clickTag, -1);
            int[] bounds = ViewUtils.getViewBounds(this);
            EventReporter.reportExposureEvent(ad, AdEventType.CLIENT_EXPOSURE, bounds[0], bounds[1], bounds[2], bounds[3], sourceAppend, null);
        }
    }

    /**
     * Runs when playback completes. It grants the reward if still pending, forwards completion,
     * and reports the position and duration, falling back to the stored values once the video view
     * is gone. It then ends the video through onVideoFinished.
     */
    public void onVideoComplete() {
        if (!rewarded) {
            rewarded = true;
            UnifiedVivoRewardVideoAdListener listener = rewardListener;
            if (listener != null) {
                listener.onRewardVerify();
            }
            showCloseButton();
        }
        MediaListener listener = mediaListener;
        if (listener != null) {
            listener.onVideoCompletion();
        }
        AdVideoView view = videoView;
        int position = view == null ? (int) currentPosition : view.getCurrentPosition();
        int duration = view == null ? (int) videoDuration : view.getDuration();
        ReportHelper.reportVideoComplete(ad, position, duration, 1, sourceAppend, adId);
        // The video-complete event goes out only the first time, while the completion report above
        // goes out on every call.
        if (!videoCompleted) {
            videoCompleted = true;
            EventReporter.reportEvent(ad, AdEventType.CLIENT_VIDEO_COMPLETE, sourceAppend, null);
        }
        releaseResources();
        onVideoFinished(ad);
    }

    public void hideTip() {
        TipView tipView = this.tipView;
        if (tipView != null) {
            tipView.hide();
        }
    }

    public void skip() {
        handleSkip();
    }

    /**
     * dialogShow and dialogDismiss work as a pair. Showing a dialog sets dialogShowing and pauses;
     * dismissing clears it and calls onResume, which still checks its own conditions.
     */
    public void dialogDismiss() {
        dialogShowing = false;
        onResume();
    }

    public void onPopupClose() {
        exit();
    }

    public void dialogShow() {
        dialogShowing = true;
        onPause();
    }

    /**
     * Backs out of a mid-play end card, or closes. If an end-card ad opened its end card during
     * playback, the footer and video resume, the skip view returns and the end card hides.
     * Otherwise the footer stops, the container closes as a skip, and the skip is reported.
     * Exceptions are logged, not rethrown.
     */
    public void skipVideo() {
        try {
            if (!endCardAfterPlay && endCardEnabled) {
                AdFooterView footer = footerView;
                if (footer != null) {
                    footer.resume();
                }
                AdVideoView view = videoView;
                if (view != null) {
                    view.resume();
                }
                showSkipView();
                endCardController.hideEndCard();
            } else {
                AdFooterView footer = footerView;
                if (footer != null) {
                    footer.stop();
                }
                close(true);
                ReportHelper.reportSkip(ad, sourceAppend);
            }
        } catch (Exception e) {
            String message = StringDecoderA.decode(new byte[]{}, 66) + e.getMessage();
            LogUtil.e(StringDecoderB.decode(new byte[]{}, 55), message);
        }
    }

    public void hideSkipView() {
        ViewBase view = skipView;
        if (view != null) {
            view.setVisibility(2);
        }
    }

    /**
     * Stops playback but keeps the video view, hides the tip and stops the exposure poll. It is
     * called from the stall, skip, completion, close and destroy paths, so it can run more than
     * once per container.
     */
    public void releaseResources() {
        muteEnabled = true;
        hideTip();
        AdVideoView view = videoView;
        if (view != null) {
            view.stopPlayback();
        }
        try {
            ExecutorService executor = this.checkExecutor;
            if (executor != null) {
                executor.shutdown();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Unlike releaseResources, this drops the reference to the video view. Afterwards, code that
     * reads videoView falls back to currentPosition and videoDuration or skips the call.
     */
    public void releaseVideoView() {
        AdVideoView view = videoView;
        if (view != null) {
            view.stopPlayback();
            view.setVisibility(2);
            videoView = null;
        }
    }

    /**
     * Example: a 15000 ms video with rewardSeconds 30 gives min(15, 30) = 15, and a 45000 ms video
     * gives 30. Without a video view the count keeps its previous value, initially 0.
     */
    private void initCountDown() {
        AdVideoView view = videoView;
        if (view != null) {
            countDownSeconds = Math.min(view.getDuration() / 1000, rewardSeconds);
        }
    }

    /**
     * Reports the footer's three angles, or zeros if there is no footer. It then releases
     * playback, cancels any pending delayed exposure, and destroys the end card and the ad holder.
     */
    @Override
    public void destroy() {
        AdFooterView footer = footerView;
        double angleX;
        double angleY;
        double angleZ;
        if (footer != null) {
            angleX = footer.getAngleX();
            angleY = footerView.getAngleY();
            angleZ = footerView.getAngleZ();
        } else {
            angleX = 0.0;
            angleY = 0.0;
            angleZ = 0.0;
        }
        ReportHelper.reportDestroy(ad, sourceAppend, angleX, angleY, angleZ);
        releaseResources();
        TaskScheduler.getInstance().cancel(showTime);
        endCardController.destroy();
        AdHolder holder = adHolder;
        if (holder != null) {
            holder.destroy();
        }
    }

    /**
     * Back presses do not close the ad here; see showBackTip.
     */
    @Override
    public void onBackPressed() {
        showBackTip();
    }

    /**
     * Pauses the video and end card and mutes the end card whatever the user chose. onResume
     * restores the stored mute state.
     */
    @Override
    public void onPause() {
        AdVideoView view = videoView;
        if (view != null) {
            view.pause();
        }
        endCardController.pause();
        endCardController.setMute(true);
    }

    /**
     * Does nothing while a dialog is open or once a playback error has occurred. A pending rebuild
     * first stops playback and seeks to the position saved at the error. Then the video resumes,
     * or, when the end card is on screen, the end card resumes with the stored mute state.
     */
    @Override
    public void onResume() {
        if (!dialogShowing && !videoError) {
            AdVideoView view = videoView;
            if (resumePending && view != null) {
                resumePending = false;
                view.stopPlayback();
                view.seekTo(lastPosition);
            }
            if (!endCardController.isEndCardShowing()) {
                if (view != null) {
                    view.resume();
                }
            } else {
                endCardController.resume();
                endCardController.setMute(mute);
            }
        }
    }

    /**
     * Shows the end card. afterPlay false means it interrupts playback, so the video is paused.
     * With a delay set, the first display is the end card if the page loaded without failure, or a
     * placeholder otherwise, and the end card is shown again when the delay runs out. For example,
     * endCardDelay 3 posts the second display 3000 ms later on the main handler.
     */
    private void showEndCard(boolean afterPlay, int showType) {
        try {
            this.endCardAfterPlay = afterPlay;
            if (!afterPlay) {
                AdVideoView view = videoView;
                if (view != null) {
                    view.pause();
                }
            }
            AdFooterView footer = footerView;
            if (footer != null) {
                footer.pause();
            }
            NativeAdPresenter presenter = endCardController;
            if (presenter != null) {
                if (endCardDelay > 0L) {
                    if (!h5LoadFailed && h5Loaded) {
                        presenter.showEndCard();
                    } else {
                        presenter.showPlaceholder();
                    }
                    hideSkipView();
                    endCardController.prepareEndCard();
                    endCardController.setShowType(showType);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            endCardController.showEndCard();
                        }
                    }, endCardDelay * 1000L);
                } else {
                    hideSkipView();
                    endCardController.prepareEndCard();
                    endCardController.setShowType(showType);
                    endCardController.showEndCard();
                }
            }
        } catch (Exception e) {
            String message = StringDecoderA.decode(new byte[]{}, 97) + e.getMessage();
            LogUtil.e(StringDecoderB.decode(new byte[]{}, 208), message);
        }
    }

    /**
     * Opens the landing page along with the video state. playEnded is true only when the open did
     * not come from finishing and the video had already failed or completed. The reason string
     * differs when the video completed without an error. The position comes from the player or
     * from the last progress value.
     */
    private void openLanding(boolean fromFinish, int openType) {
        String defaultReason = StringDecoderB.decode(new byte[]{}, 158);
        boolean playEnded = !fromFinish && (videoError || videoCompleted);
        String reason = videoCompleted && !videoError ? StringDecoderB.decode(new byte[]{}, 127) : defaultReason;
        AdVideoView view = videoView;
        int position = view == null ? (int) this.currentPosition : view.getCurrentPosition();
        CommonHelper.jumpToLandingPage(hostContext, ad, false, false, backUrlInfo, sourceAppend, -1, 1, reqType, playEnded, reason, position, fromFinish, openType);
    }

    /**
     * Ends the ad. It notifies onAdClose and reports either a plain close (fromSkip false) or a
     * detailed skip close whose reason depends on completion. It then cancels the delayed exposure
     * keyed by showTime, releases playback, and finishes the Activity if the context is one. The
     * position is 0 when the video view is gone.
     */
    public void close(boolean fromSkip) {
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClose();
        }
        AdVideoView view = videoView;
        int position;
        if (view == null) {
            position = 0;
        } else {
            position = view.getCurrentPosition();
        }
        if (!fromSkip) {
            ReportHelper.reportClose(ad, sourceAppend, adId, 1, position, 7);
        } else {
            String defaultReason = StringDecoderB.decode(new byte[]{}, 110);
            String reason = videoCompleted && !videoError ? StringDecoderB.decode(new byte[]{}, 60) : defaultReason;
            ReportHelper.reportCloseDetail(ad, sourceAppend, adId, -1, position, 16, reason, -1, null);
        }
        TaskScheduler.getInstance().cancel(showTime);
        releaseResources();
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Fills the header from the template. It finds the title and icon under the named container,
     * builds the text, applies it with setTitleAndIcon, and gives the more image a default asset
     * when it has no source. The same text and icon are passed to the end card.
     */
    private void initTitleViews(ViewBase root, AdModel adModel, Context context) {
        ViewBase titleContainer = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 84));
        if (titleContainer != null) {
            ViewBase title = titleContainer.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 10));
            if (title instanceof NativeText) {
                titleText = (NativeText) title;
            }
            ViewBase icon = titleContainer.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 196));
            if (icon instanceof NativeImage) {
                iconImage = (NativeImage) icon;
            }
        }
        String title = adModel.getTitle();
        String text = adModel.getDescription();
        if (text == null) {
            text = "";
        }
        Bitmap bitmap = ImageCache.getInstance().getBitmap(adModel.getIconUrl());
        // Without a cached icon, the title is moved into the text: titles containing Chinese keep
        // 4 characters, others keep 8. For example, title "SuperRacingGame" and description "Play
        // now" give "SuperRacPlay now".
        if (bitmap == null && !TextUtils.isEmpty(title)) {
            if (StringUtils.containsChinese(title)) {
                if (title.length() > 4) {
                    title = title.substring(0, 4);
                }
            } else if (title.length() > 8) {
                title = title.substring(0, 8);
            }
            text = title + text;
        }
        setTitleAndIcon(text, bitmap);
        ViewBase more;
        if (titleContainer != null) {
            more = titleContainer.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 219));
        } else {
            more = null;
        }
        if (more instanceof NativeImage) {
            NativeImage image = (NativeImage) more;
            moreImage = image;
            if (com.vivo.advv.TextUtils.isEmpty(image.getSrc())) {
                image.setImageDrawable(BitmapUtils.getAssetDrawable(context,
                        StringDecoderA.decode(new byte[]{},
                        204)), true);
            }
        }
        endCardController.setAppInfo(text, bitmap);
    }

    /**
     * Entry point, which must run before playback or clicks because the rest of the class reads
     * the fields it sets. Settings come from the ad's content data, and the mute argument is
     * overwritten whenever content data exists. It binds the end card, builds the views and starts
     * the video, and loads the end-card page last.
     */
    @Override
    public void renderAd(AdModel adModel, BackUrlInfo backUrlInfo, String sourceAppend, int reqType, int renderType, boolean mute) {
        ad = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceAppend = sourceAppend;
        adId = adModel.getAdId();
        this.reqType = reqType;
        endCardEnabled = AdTypeUtils.isEndCardAd(adModel);
        this.mute = mute;
        AdContentData contentData = adModel.getContentData();
        if (contentData != null && hostContext != null) {
            // Popup style 1 with a popup mode other than 1 uses the timed VideoPopupView. Every
            // other case uses a new ClassicPopupView.
            if (adModel.getContentData().getPopupStyle() == 1 && adModel.getContentData().getPopupMode() != 1) {
                this.popupView = new VideoPopupView(hostContext, adModel.getContentData().getPopupShowTime());
            } else {
                this.popupView = new ClassicPopupView(hostContext);
            }
            this.mute = adModel.getContentData().isMute();
        }
        AdPopupView<AdModel> popupView = this.popupView;
        if (popupView != null) {
            popupView.setData(adModel);
        }
        // Interaction stays blocked until the new video reports ready or fails.
        pauseInteraction();
        AdContentData config = adModel.getContentData();
        if (config != null) {
            // These values must be set before initViews runs. startVideo there may override
            // exposureType, and the video view reads videoClickEnabled and mute.
            skipPopupEnabled = CommonHelper.getBit(config.getFlags(), 3) == 1;
            skipPercent = config.getSkipPercent();
            checkInterval = config.getCheckInterval();
            config.getCloseDelay();
            rewardSeconds = config.getRewardSeconds();
            endCardDelay = config.getEndCardDelay();
            videoClickEnabled = config.isVideoClickable();
            exposureType = config.getExposureType();
            this.mute = config.isMute();
        }
        endCardController.bind(adModel, sourceAppend, backUrlInfo, reqType, renderType);
        initViews(adModel, null, hostContext);
        endCardController.setLandingPage(endCardEnabled);
        endCardController.setLandscape(isLandVideo);
        endCardController.setMute(this.mute);
        AdVideoView view = videoView;
        if (view != null) {
            view.setMute(this.mute);
        }
        // Callbacks from the end-card page. For template 45, a load error only clears
        // endCardLoaded, and clicks are reported and forwarded here. For other templates, a load
        // error sets h5LoadFailed, which makes showEndCard start with the placeholder, and the
        // error is reported once.
        endCardController.setCallback(new H5WebCallback() {
            private boolean reported = false;

            @Override
            public void onLoadError(String message) {
                if (isLandVideo) {
                    endCardLoaded = false;
                } else {
                    h5LoadFailed = true;
                    if (!reported) {
                        AdModel currentAd = RewardVideoContainer.this.ad;
                        String source = sourceAppend;
                        ReportHelper.reportEndCardEvent(currentAd, StringDecoderA.decode(new byte[]{}, 240), source, "");
                        reported = true;
                    }
                }
            }

            @Override
            public void onLoadSuccess() {
                endCardLoaded = true;
                h5Loaded = true;
            }

            @Override
            public void onClick(int area, boolean autoDownload, ClickMode clickMode) {
                if (isLandVideo) {
                    AdExposureConfig config = new AdExposureConfig().setRawX(-999).setRawY(-999).setX(-999).setY(-999)
                            .setRotation(0.0).setAcceleration(0.0).setTriggerType(6).setClickSource(1).setClickMode(clickMode);
                    RewardVideoContainer.this.reportClick(config, false, "", -1);
                    UnifiedVivoRewardVideoAdListener listener = rewardListener;
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            }

            @Override
            public void onLoadStart() {}
        });
        endCardController.load();
    }

    /**
     * Dispatches a click without the landing callback. It overrides the coordinates with the last
     * touch recorded by dispatchTouchEvent and marks a download when the click type is 2. Nothing
     * happens when the host is not an Activity or is finishing.
     */
    private void handleClick(AdExposureConfig config) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean download = config.clickType == 2;
            config.setSourceAppend(sourceAppend).setAdId(adId).setBackUrlInfo(backUrlInfo).setScene(1).setReqType(reqType)
                    .setRawX(clickTouchRawX).setRawY(clickTouchRawY).setAcceleration(0.0).setRotation(0.0).setDownload(download);
            ad.markClicked();
            ClickHandler.dispatch(context, ad, config);
            reportClick(config, false, StringDecoderB.decode(new byte[]{}, 7), -2);
        }
    }

    /**
     * Builds the UI from the holder's view, which must be an IContainer; otherwise nothing is set
     * up and no video starts. Widgets are looked up by name, and each lookup can fail on its own,
     * so any widget field may stay null. Event registration, adding the view and starting the
     * video happen only when the holder has a VafContext.
     */
    private void initViews(AdModel adModel, AdParams params, Context context) {
        if (params != null) {
            sourceAppend = params.getSourceAppend();
        }
        if (params != null) {
            params.getVideoPolicy();
        }
        View view = adHolder.getView();
        if (view instanceof IContainer) {
            ViewBase virtualView = ((IContainer) view).getVirtualView();
            if (virtualView != null) {
                ViewBase skip = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 153));
                skipView = skip;
                if (skip != null) {
                    skip.setVisibility(1);
                }
                // The end-card controller is attached to this container and the virtual view
                // first. Its createViews and setupViews calls follow later in this method, in that
                // order.
                endCardController.attach(this, virtualView);
                ViewBase video = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 213));
                if (video instanceof AdVideoView) {
                    AdVideoView adVideoView = (AdVideoView) video;
                    videoView = adVideoView;
                    adVideoView.setLooping(true);
                    AdVideo adVideo = adModel.getVideo();
                    if (adVideo != null) {
                        adVideoView.setVideoWidth(adVideo.getWidth());
                        adVideoView.setVideoHeight(adVideo.getHeight());
                    }
                    adVideoView.setCoverImage(adModel.getCoverImage());
                    adVideoView.setAvatar(adModel.getSourceAvatar());
                    if (!videoClickEnabled) {
                        adVideoView.setVideoClickable(false);
                    }
                    adVideoView.setFullScreen(true);
                    adVideoView.setMute(this.mute);
                }
                // The mute image is used only for material type 4; otherwise it is set to
                // visibility 2. Its two images come from the template, or from two default assets
                // if either source is missing. The bitmaps are replaced only when both load.
                int showMute = MaterialUtils.getMaterialType(adModel) == 4 ? 1 : 0;
                ViewBase mute = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 94));
                if (mute instanceof AdImageView) {
                    AdImageView image = muteImage = (AdImageView) mute;
                    if (showMute != 0) {
                        String firstSrc = image.getFirstSrc();
                        String secondSrc = muteImage.getSecondSrc();
                        if (com.vivo.advv.TextUtils.isEmpty(firstSrc) || com.vivo.advv.TextUtils.isEmpty(secondSrc)) {
                            firstSrc = StringDecoderA.decode(new byte[]{}, 114);
                            secondSrc = StringDecoderB.decode(new byte[]{},
                                    76);
                        }
                        Bitmap firstBitmap = BitmapUtils.getAssetBitmap(context, firstSrc);
                        Bitmap secondBitmap = BitmapUtils.getAssetBitmap(context, secondSrc);
                        if (firstBitmap != null && secondBitmap != null) {
                            muteImage.setBitmaps(new Bitmap[]{firstBitmap, secondBitmap});
                        }
                        if (this.mute) {
                            muteImage.showMuted();
                        } else {
                            muteImage.showUnmuted();
                        }
                    } else {
                        mute.setVisibility(2);
                    }
                }
                initTitleViews(virtualView, adModel, context);
                initSkipViews(virtualView);
                initAppInfoViews(virtualView, adModel);
                initRatingViews(virtualView, adModel, context);
                endCardController.createViews(context);
                ViewBase info = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 124));
                if (info instanceof AdInfoView) {
                    (infoView = (AdInfoView) info).bind(adModel);
                }
                endCardController.setupViews();
                ViewBase footer = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 251));
                if (footer instanceof AdFooterView) {
                    // The footer supplies the click tag used in every later report, and sends its
                    // clicks back through the AdViewListener methods.
                    clickTag = (footerView = (AdFooterView) footer).getClickTag();
                    footerView.setListener(this);
                    ViewBase footerTarget = virtualView.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 205));
                    footerView.bind(ad, footerTarget);
                }
            }
            AdHolder holder = adHolder;
            if (holder != null) {
                VafContext vafContext = holder.getVafContext();
                if (vafContext != null) {
                    // Registers this container for event type 0 so template events reach
                    // process().
                    vafContext.getEventManager().register(0, this);
                    addView(view);
                    startVideo(adModel);
                }
            }
        }
    }

    /**
     * Popup download button. Action 505, the value showPopup passes, dispatches with the landing
     * callback and grants the reward. Any other value goes through handleClick. onAdClick fires in
     * both cases.
     */
    public void onPopupDownloadClick(int x, int y, int action, AdModel adModel, ClickMode clickMode) {
        boolean autoDownload = ClickUtils.isButtonAutoDownload(adModel);
        if (action == 505) {
            handleClickWithCallback(new AdExposureConfig().setAutoDownload(autoDownload).setTriggerType(4).setClickArea(1).setClickSource(1)
                    .setX(x).setY(y).setClickMode(clickMode), false, action, clickCallback);
            verifyReward();
        } else {
            handleClick(new AdExposureConfig().setAutoDownload(autoDownload).setTriggerType(4).setClickArea(1).setClickSource(1)
                    .setX(x).setY(y).setClickMode(clickMode));
        }
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * Ends playback for every finish path and sets playFinished, which silences showBackTip.
     * Without a link URL, end-card ads show the end card after play, app ads open the landing page
     * and close, and other ads hide the skip view and show the default end card. With a link URL,
     * the landing page opens directly and the container exits.
     */
    private void onVideoFinished(AdModel adModel) {
        AdFooterView footer = footerView;
        if (footer != null) {
            footer.stop();
        }
        playFinished = true;
        if (TextUtils.isEmpty(adModel.getLinkUrl())) {
            releaseVideoView();
            if (endCardEnabled) {
                showEndCard(true, 2);
            } else if (adModel.isAppAd()) {
                openLanding(true, 2);
                close(true);
            } else {
                ViewBase skip = skipView;
                if (skip != null) {
                    skip.setVisibility(2);
                }
                endCardController.showDefaultEndCard();
                String sourceAppend = this.sourceAppend;
                ReportHelper.reportEndCardEvent(adModel, StringDecoderB.decode(new byte[]{}, 18), sourceAppend, "");
            }
        } else {
            releaseVideoView();
            CommonHelper.jumpToLanding(getContext(), adModel, false, false, backUrlInfo, this.sourceAppend, -1, 1, reqType, false, "", -1,
                    false);
            exit();
        }
    }

    /**
     * Finds the close text, divider and countdown and sets each to visibility value 2 until
     * playback reveals them. An empty close text gets a default label.
     */
    private void initSkipViews(ViewBase root) {
        ViewBase close = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 103));
        if (close instanceof NativeText) {
            close.setVisibility(2);
            if (com.vivo.advv.TextUtils.isEmpty((closeText = (NativeText) close).getText())) {
                closeText.setText(StringDecoderB.decode(new byte[]{}, 38));
            }
        }
        ViewBase divider = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 162));
        if (divider instanceof NativeLine) {
            divider.setVisibility(2);
            dividerLine = (NativeLine) divider;
        }
        ViewBase countDown = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 183));
        if (countDown instanceof NativeText) {
            countDown.setVisibility(2);
            countDownText = (NativeText) countDown;
        }
    }

    /**
     * A missing bitmap sets the icon to visibility 2, and empty text leaves the title as it was.
     */
    public void setTitleAndIcon(String text, Bitmap bitmap) {
        if (bitmap != null) {
            ImageBase icon = iconImage;
            if (icon != null) {
                icon.setBitmap(bitmap);
            }
        } else {
            ViewBase icon = iconImage;
            if (icon != null) {
                icon.setVisibility(2);
            }
        }
        if (titleText != null && !TextUtils.isEmpty(text)) {
            titleText.setText(text);
        }
    }

    /**
     * For app ads, fills the rating, clamped to 4.0..5.0 (3.2 becomes 4.0, 5.5 becomes 5.0), the
     * score text, the download count with a suffix, and a default download icon. Each is filled
     * only where the template left it empty. Without app info, all five widgets are set to
     * visibility 2.
     */
    private void initRatingViews(ViewBase root, AdModel adModel, Context context) {
        AdAppInfo appInfo = adModel.getAppInfo();
        ViewBase ratingView = root.findViewBaseByName(StringDecoderA.decode(new byte[]{},
                148));
        ViewBase scoreView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 213));
        ViewBase ratingLabelView = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 86));
        ViewBase downloadView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{},
                72));
        ViewBase downloadIconView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 21));
        if (appInfo != null) {
            float score = appInfo.getScore();
            if (score < 4.0F) {
                score = 4.0F;
            }
            if (score > 5.0F) {
                score = 5.0F;
            }
            if (ratingView instanceof AdRatingView) {
                ((AdRatingView) ratingView).setRating(score);
            }
            if (scoreView instanceof NativeText) {
                NativeText text = (NativeText) scoreView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(String.valueOf(score));
                }
            }
            if (downloadView instanceof NativeText) {
                NativeText text = (NativeText) downloadView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    String downloadCount = appInfo.getDownloadCount();
                    if (!com.vivo.advv.TextUtils.isEmpty(downloadCount)) {
                        text.setText(downloadCount + StringDecoderA.decode(new byte[]{}, 218));
                    }
                }
            }
            if (downloadIconView instanceof NativeImage) {
                NativeImage image = (NativeImage) downloadIconView;
                if (com.vivo.advv.TextUtils.isEmpty(image.getSrc())) {
                    image.setImageDrawable(BitmapUtils.getAssetDrawable(context,
                            StringDecoderA.decode(new byte[]{}, 108)), true);
                }
            }
        } else {
            if (ratingView != null) {
                ratingView.setVisibility(2);
            }
            if (scoreView != null) {
                scoreView.setVisibility(2);
            }
            if (ratingLabelView != null) {
                ratingLabelView.setVisibility(2);
            }
            if (downloadView != null) {
                downloadView.setVisibility(2);
            }
            if (downloadIconView != null) {
                downloadIconView.setVisibility(2);
            }
        }
    }

    /**
     * Starts playback only when there is a non-empty video URL and a video view. The play listener
     * is set before prepare and start. videoUrl is reset first, so onVideoLoaded reports the
     * current URL or an empty one.
     */
    private void startVideo(AdModel adModel) {
        AdVideo video = adModel.getVideo();
        videoUrl = "";
        if (video != null) {
            String url = videoUrl = video.getVideoUrl();
            AdVideoView view = videoView;
            if (!TextUtils.isEmpty(url) && view != null) {
                view.setVideoWidth(video.getWidth());
                view.setVideoHeight(video.getHeight());
                view.setCoverImage(adModel.getCoverImage());
                view.setAvatar(adModel.getSourceAvatar());
                view.bindAdModel(adModel);
                view.setMute(this.mute);
                view.setPlayListener(videoPlayListener);
                view.prepare();
                view.start();
            }
        }
        // The configured exposure type is kept only for ad style 9 with a video URL; every other
        // case uses type 0.
        if (adModel.getAdStyle() != 9 || TextUtils.isEmpty(videoUrl)) {
            exposureType = 0;
        }
    }

    /**
     * When AppInfoValidator accepts the ad, fills the app name, version, size, permission, privacy
     * and developer widgets, only where the template text is empty. Otherwise all six are set to
     * visibility 2.
     */
    private void initAppInfoViews(ViewBase root, AdModel adModel) {
        ViewBase nameView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 255));
        ViewBase versionView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{},
                19));
        ViewBase sizeView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 222));
        ViewBase permissionView = root.findViewBaseByName(StringDecoderA.decode(new byte[]{}, 168));
        ViewBase privacyView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 182));
        ViewBase developerView = root.findViewBaseByName(StringDecoderB.decode(new byte[]{}, 212));
        if (!AppInfoValidator.hasAppInfo(adModel)) {
            if (nameView != null) {
                nameView.setVisibility(2);
            }
            if (versionView != null) {
                versionView.setVisibility(2);
            }
            if (sizeView != null) {
                sizeView.setVisibility(2);
            }
            if (permissionView != null) {
                permissionView.setVisibility(2);
            }
            if (privacyView != null) {
                privacyView.setVisibility(2);
            }
            if (developerView != null) {
                developerView.setVisibility(2);
            }
        } else {
            AdAppInfo appInfo = adModel.getAppInfo();
            if (nameView instanceof NativeText) {
                NativeText text = (NativeText) nameView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getName());
                }
            }
            if (versionView instanceof NativeText) {
                NativeText text = (NativeText) versionView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(StringDecoderA.decode(new byte[]{}, 195) + appInfo.getVersionName());
                }
            }
            if (sizeView instanceof NativeText) {
                NativeText text = (NativeText) sizeView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    // The size uses integer division by 1024, so 20992 gives 20, followed by a
                    // fixed suffix.
                    text.setText(appInfo.getSize() / 1024L + StringDecoderB.decode(new byte[]{}, 147));
                }
            }
            if (permissionView instanceof NativeText) {
                NativeText text = (NativeText) permissionView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(StringDecoderA.decode(new byte[]{}, 100));
                }
            }
            if (privacyView instanceof NativeText) {
                NativeText text = (NativeText) privacyView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(StringDecoderA.decode(new byte[]{}, 247));
                }
            }
            if (developerView instanceof NativeText) {
                NativeText text = (NativeText) developerView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getDeveloper());
                }
            }
        }
    }

    /**
     * Each call creates a new dialog, so the field holds the latest one. It is shown with the
     * given show type only if it is not already showing.
     */
    private void showDislikeDialog(int showType) {
        if (ad == null) {
            return;
        }
        DislikeDialog dialog = this.dislikeDialog = new DislikeDialog(getContext(), ad, sourceAppend);
        DislikeDialog.PermissionDialogListener listener = this.dislikeDialogListener;
        if (listener != null) {
            dialog.setDialogListener(listener);
        }
        Dialog shown = this.dislikeDialog;
        if (shown != null && !shown.isShowing()) {
            this.dislikeDialog.showDialog(showType);
        }
    }

    /**
     * Like handleClick, but keeps the config's own coordinates and passes the callback so the
     * landing step can be intercepted. It reports with the given click area. Nothing happens when
     * the host is not an Activity or is finishing.
     */
    private void handleClickWithCallback(AdExposureConfig config, boolean closed, int clickArea, ClickHandler.ClickCallback callback) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean download = config.clickType == 2;
            config.setSourceAppend(sourceAppend).setAdId(adId).setBackUrlInfo(backUrlInfo).setScene(1).setReqType(reqType).setDownload(download);
            ad.markClicked();
            ClickHandler.dispatchWithCallback(context, ad, config, callback);
            reportClick(config, closed, "", clickArea);
        }
    }

    /**
     * Popup content click. Action 503 dispatches with the callback using click area 1 and grants
     * the reward. Other values dispatch without the callback using area and source 2. onAdClick
     * fires either way.
     */
    public void onPopupContentClick(int x, int y, int action, AdModel adModel, ClickMode clickMode) {
        boolean autoDownload = ClickUtils.isAreaAutoDownload(adModel);
        if (action == 503) {
            handleClickWithCallback(new AdExposureConfig().setX(x).setY(y).setTriggerType(4).setClickArea(1).setClickSource(1)
                    .setClickMode(clickMode).setAutoDownload(autoDownload), false, action, clickCallback);
            verifyReward();
        } else {
            handleClick(new AdExposureConfig().setX(x).setY(y).setTriggerType(4).setClickArea(2).setClickSource(2)
                    .setClickMode(clickMode).setAutoDownload(autoDownload));
        }
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public void showTip(String text) {
        TipView tipView = this.tipView;
        if (tipView != null) {
            tipView.showText(text);
        }
    }

    /**
     * Negative inputs are ignored. Otherwise the countdown is set to visibility 1 and shows the
     * total minus elapsed between a fixed prefix and suffix; for example, 15 and 4 show 11.
     */
    public void updateCountDown(long total, long elapsed) {
        if (total >= 0L && elapsed >= 0L) {
            ViewBase countDown = countDownText;
            if (countDown != null) {
                if (countDown.getVisibility() != 1) {
                    countDownText.setVisibility(1);
                }
                countDownText.setText(StringDecoderA.decode(new byte[]{}, 186) + (total - elapsed)
                        + StringDecoderA.decode(new byte[]{}, 10));
            }
        }
    }

    /**
     * Template view clicks and slides both enter handleWidgetClick with their own coordinates and
     * the matching click mode.
     */
    @Override
    public void onViewClick(ViewBase view, boolean autoDownload, String actionValue, int rawX, int rawY, int x, int y) {
        AdExposureConfig config = new AdExposureConfig();
        config.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickMode(ClickMode.CLICK);
        handleWidgetClick(null, config, actionValue, clickTag, clickCallback);
    }

    @Override
    public void onSlideClick(ViewBase view, boolean autoDownload, String actionValue, int slideType, double distance, int rawX, int rawY, int x, int y) {
        AdExposureConfig config = new AdExposureConfig();
        config.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickMode(ClickMode.SLIDE);
        handleWidgetClick(null, config, actionValue, clickTag, clickCallback);
    }

    /**
     * Widget clicks carry no coordinates, so -999 fills every position. The action value is read
     * from the view through VafLayoutParser.
     */
    @Override
    public void onWidgetClick(ViewBase view, AdClickInfo clickInfo, boolean autoDownload) {
        String actionValue = VafLayoutParser.getActionValue(view);
        AdExposureConfig config = new AdExposureConfig();
        config.setRawX(-999).setRawY(-999).setX(-999).setY(-999).setClickMode(ClickMode.SLIDE);
        handleWidgetClick(clickInfo, config, actionValue, clickTag, clickCallback);
    }

    /**
     * Shared widget-click path. onAdClick fires first, even if the Activity is finishing; the
     * dispatch and report run only for a live Activity. The dispatch result is stored in
     * clickResult for this report and later ones.
     */
    private void handleWidgetClick(AdClickInfo clickInfo, AdExposureConfig config, String actionValue, String tag, ClickHandler.ClickCallback callback) {
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClick();
        }
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            config.setTriggerType(-1).setClickArea(-1).setSourceAppend(sourceAppend).setAdId(adId).setBackUrlInfo(backUrlInfo)
                    .setScene(1).setReqType(reqType).setDownload(false);
            ad.markClicked();
            clickResult = ClickHandler.dispatchWithCallback(context, ad, config, callback);
            reportWidgetClick(clickInfo, config, actionValue, StringDecoderA.decode(new byte[]{}, 196), -1, tag);
        }
    }

    /**
     * Notifies TaskScheduler of the click by showTime, sends the click event with -999 for the
     * four unused values, and reports the click together with the current clickResult.
     */
    public void reportWidgetClick(AdClickInfo clickInfo, AdExposureConfig config, String actionValue, String scene, int area, String tag) {
        TaskScheduler.getInstance().onClicked(showTime);
        EventReporter.reportClickEvent(ad, AdEventType.CLIENT_CLICK, config.rawX, config.rawY, config.x, config.y, -999, -999, -999, -999,
                clickInfo, sourceAppend, config.clickMode, null);
        config.setSourceAppend(sourceAppend).setClickResult(clickResult).setAdId(adId).setScene(1);
        ReportHelper.reportClick(ad, config, actionValue, String.valueOf(SdkInfo.VERSION), scene, area, tag);
    }

    /**
     * Card-click report used by the popup, end-card and handleClick paths. It notifies
     * TaskScheduler, sends a click event carrying the ad token and the widget type and value, then
     * reports with the stored clickResult.
     */
    public void reportClick(AdExposureConfig config, boolean closed, String scene, int area) {
        TaskScheduler.getInstance().onClicked(showTime);
        AdClickInfo clickInfo = new AdClickInfo(ad.getToken());
        clickInfo.setWidgetType(config.widgetType);
        clickInfo.setWidgetValue(config.widgetValue);
        EventReporter.reportClickEvent(ad, AdEventType.CLIENT_CLICK, config.rawX, config.rawY, config.x, config.y, -999, -999, -999, -999,
                clickInfo, sourceAppend, config.clickMode, null);
        AdModel currentAd = ad;
        Map<String, String> map = new HashMap<>();
        // For popup style 1 ads, areas 3 and 4 record the first popup item's click count when it
        // is positive. Areas 503 and 505 record 10 once that count reaches 10. For example, count
        // 12 with area 505 records 10 here and then 0 below.
        if ((area == 3 || area == 4 || area == 505 || area == 503) && currentAd != null && currentAd.getContentData() != null
                && currentAd.getContentData().getPopupStyle() == 1) {
            List<PopupItem> items = currentAd.getContentData().getPopupItems();
            if (items != null && items.size() > 0) {
                PopupItem item = items.get(0);
                if (item != null) {
                    int clickCount = item.getClickCount();
                    if (area != 505 && area != 503) {
                        if (clickCount > 0) {
                            String value = String.valueOf(clickCount);
                            map.put(StringDecoderB.decode(new byte[]{}, 248),
                                    value);
                        }
                    } else if (clickCount >= 10) {
                        String value = String.valueOf(10);
                        map.put(StringDecoderB.decode(new byte[]{}, 103), value);
                    }
                }
            }
        }
        // Area 505 adds 0 and area 503 adds 1, each under its own key.
        if (area == 505) {
            String value = String.valueOf(0);
            map.put(StringDecoderA.decode(new byte[]{}, 89), value);
        } else if (area == 503) {
            String value = String.valueOf(1);
            map.put(StringDecoderB.decode(new byte[]{}, 30), value);
        }
        config.setClickResult(clickResult).setSourceAppend(sourceAppend).setAdId(adId).setScene(1);
        ReportHelper.reportCardClick(ad, -1, config, String.valueOf(SdkInfo.VERSION), closed, scene, -999);
    }

    /**
     * Counterpart of allowInteraction. process() swallows every event while the flag is cleared.
     */
    private void pauseInteraction() {
        interactionAllowed = false;
    }

    /**
     * Stopping needs no work here; pausing is handled in onPause.
     */
    @Override
    public void onStop() {}

    @Override
    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        rewardListener = listener;
    }
}
