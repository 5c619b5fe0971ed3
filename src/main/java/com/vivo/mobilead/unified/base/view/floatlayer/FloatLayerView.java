/*
 * Shows a queue of timed overlay layers on top of an ad's content view, one position's queue at a
 * time. init stores per-position config queues from the ad model, and startScheduling starts a
 * single-thread task that fires every second and is built with this view, the container and the
 * controller. obtainView reads the head config of a position, drops it if invalid or not cached,
 * and once its start time is reached builds a FloatLayerMotion, hides the content and returns its
 * layout. After the end time passes, or the user closes the layer, the head is removed and the
 * motion is released. The flags paused, canShow and layerShowing, plus the current config and
 * motion, are shared between these calls and the listener callbacks.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.card.AdViewController;
import com.vivo.ad.model.AdMaterial2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.ad.view.FloatLayerHost;
import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.bridge.FloatLayerBridge;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.FlagUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class FloatLayerView extends FrameLayout {

    /**
     * Layout of the motion currently on screen; it stays set after release until a new layer is
     * built.
     */
    private RelativeLayout floatLayer;

    /**
     * Config queues keyed by position. The head of each queue is the next layer to show, and
     * entries are consumed by removal.
     */
    private LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> configMap;
    /**
     * Position passed to the most recent obtainView call. clearCurrentList and releaseMotion use
     * it.
     */
    private int position;
    /**
     * Number of layers built since the last show or startScheduling. It is reported with
     * visibility and pre-draw events.
     */
    private int showCount;

    /**
     * True from the moment a layout is built until releaseMotion runs.
     */
    private boolean layerShowing;
    /**
     * Set when a layer starts while it is the only queued config. On close, it decides whether the
     * content view comes back.
     */
    private boolean hidden;
    private View contentView;
    private AdClickListener callback;
    private AdModel adModel;

    /**
     * Head config being waited on or shown; null means the next obtainView reads the queue head
     * again.
     */
    private FloatLayerConfig floatLayerConfigInfo;
    private FloatLayerMotion motion;

    private FloatLayerBridge bridge;

    private boolean interactive;
    private FloatLayerStatusListener statusListener;
    /**
     * Only advanced through getAndIncrementTickCount; reset to 0 by startScheduling.
     */
    private int tickCount;
    private ScheduledExecutorService scheduler;
    private Handler handler;
    /**
     * Taken from flag index 2 of the material flags; with position 1 it switches the motion to
     * mode 0.
     */
    private boolean switchOn;
    /**
     * While true, obtainView records the container and returns null without touching any queue.
     */
    private boolean paused;
    private FloatLayerListener speedupListener;

    private AdViewController adViewController;

    /**
     * Position whose layers pause the AdViewController and whose focus loss clears the queue: 2 by
     * default, 4 when card2times is set.
     */
    private int floatPosition = 2;

    /**
     * When true, obtainView shuts the scheduler down instead of showing anything; show sets it and
     * clearCurrentList or a close clears it.
     */
    private boolean canShow;
    /**
     * Last stage of the listener chain: motion listener, then this listener, then the optional
     * speedup listener.
     */
    private final FloatLayerListener innerListener = new FloatLayerListener() {
        @Override
        public void onPause(View view) {
            setPaused(FloatLayerView.this, true);
            if (getSpeedupListener(FloatLayerView.this) != null) {
                getSpeedupListener(FloatLayerView.this).onPause(view);
            }
        }

        @Override
        public void onResume(View view) {
            setPaused(FloatLayerView.this, false);
            if (getSpeedupListener(FloatLayerView.this) != null) {
                getSpeedupListener(FloatLayerView.this).onResume(view);
            }
        }

        @Override
        public void onClose() {
            setPaused(FloatLayerView.this, false);
            if (getSpeedupListener(FloatLayerView.this) != null) {
                getSpeedupListener(FloatLayerView.this).onClose();
            }
            if (getContentView(FloatLayerView.this) != null) {
                // A hidden content view is made visible again; otherwise it stays GONE.
                getContentView(FloatLayerView.this).setVisibility(isHidden(FloatLayerView.this) ? VISIBLE : GONE);
                // The controller is only resumed or paused when the current position equals
                // floatPosition, mirroring the pause done when the layer appeared.
                if (getPosition(FloatLayerView.this) == getFloatPosition(FloatLayerView.this)
                        && getAdViewController(FloatLayerView.this) != null) {
                    if (isHidden(FloatLayerView.this)) {
                        getAdViewController(FloatLayerView.this).resume();
                    } else {
                        getAdViewController(FloatLayerView.this).pause();
                    }
                }
            }
        }
    };

    public FloatLayerView(Context context, boolean card2times) {
        super(context);
        if (card2times) {
            floatPosition = 4;
        }
    }

    /**
     * Static accessors expose private state to the anonymous listeners in this class and to
     * callers holding the view.
     */
    public static FloatLayerListener getInnerListener(FloatLayerView view) {
        return view.innerListener;
    }

    public static FloatLayerConfig getConfigInfo(FloatLayerView view) {
        return view.floatLayerConfigInfo;
    }

    public static View getContentView(FloatLayerView view) {
        return view.contentView;
    }

    public static boolean isHidden(FloatLayerView view) {
        return view.hidden;
    }

    public static int getPosition(FloatLayerView view) {
        return view.position;
    }

    public static int getFloatPosition(FloatLayerView view) {
        return view.floatPosition;
    }

    public static AdViewController getAdViewController(FloatLayerView view) {
        return view.adViewController;
    }

    public static void reportEvent(FloatLayerView view, String id, String adId) {
        view.notifyStatus(id, adId);
    }

    /**
     * Returns its argument, so a call can be used inline.
     */
    public static boolean setPaused(FloatLayerView view, boolean paused) {
        view.paused = paused;
        return paused;
    }

    public static boolean setReady(FloatLayerView view, boolean ready) {
        view.canShow = ready;
        return ready;
    }

    /**
     * Post-increment: the first call after startScheduling returns 0, the next returns 1.
     */
    public static int getAndIncrementTickCount(FloatLayerView view) {
        return view.tickCount++;
    }

    public static boolean isInteractive(FloatLayerView view) {
        return view.interactive;
    }

    public static FloatLayerMotion getMotion(FloatLayerView view) {
        return view.motion;
    }

    public static Handler getHandler(FloatLayerView view) {
        return view.handler;
    }

    public static void resetFloatLayer(FloatLayerView view) {
        view.releaseMotion();
    }

    public static RelativeLayout getFloatLayer(FloatLayerView view) {
        return view.floatLayer;
    }

    public static FloatLayerStatusListener getStatusListener(FloatLayerView view) {
        return view.statusListener;
    }

    public static int getShowCount(FloatLayerView view) {
        return view.showCount;
    }

    public static FloatLayerListener getSpeedupListener(FloatLayerView view) {
        return view.speedupListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing window focus at floatPosition drops every pending config for the current
        // position.
        if (position == floatPosition) {
            if (!hasWindowFocus) {
                clearCurrentList();
            }
        }
    }

    public interface FloatLayerStatusListener {
        void onVisibilityChanged(int showCount, boolean hidden);
        void onPreDrawn(int showCount, int id, String adId);
        void onEvent(String id, String adId);
        void onReleased(int position);
    }

    /**
     * Stops showing for the current position. Releasing and shutting down only happen when that
     * queue still had entries; an empty queue leaves the scheduler running.
     */
    public void clearCurrentList() {
        canShow = false;
        if (configMap != null) {
            LinkedList<FloatLayerConfig> floatLayerConfigs = configMap.get(position);
            if (floatLayerConfigs != null && floatLayerConfigs.size() > 0) {
                floatLayerConfigs.clear();
                // The event is reported only when a layer was actually on screen.
                if (layerShowing) {
                    notifyStatus(StringDecoderB.decode(new byte[]{87}, 101), floatLayerConfigInfo != null ? floatLayerConfigInfo.getId() : "");
                }
                reset();
            }
        }
    }

    /**
     * Events are dropped when no status listener was given.
     */
    private void notifyStatus(String id, String adId) {
        if (statusListener != null) {
            statusListener.onEvent(id, adId);
        }
    }


    /**
     * The config id falls back to an empty string when no layer is current.
     */
    public void reportFloatLayerState() {
        if (statusListener != null) {
            statusListener.onEvent(StringDecoderA.decode(new byte[]{}, 93), floatLayerConfigInfo != null ? floatLayerConfigInfo.getId() : "");
        }
    }

    /**
     * Marks the layers as done, so any later obtainView shuts the scheduler down. A hidden content
     * view is shown again, and the current motion is released.
     */
    public void show() {
        showCount = 0;
        canShow = true;
        if (layerShowing && hidden) {
            if (contentView != null) {
                contentView.setVisibility(VISIBLE);
                hidden = false;
            }
        }
        notifyStatus(StringDecoderA.decode(new byte[]{}, 107), floatLayerConfigInfo != null ? floatLayerConfigInfo.getId() : "");
        reset();
    }

    /**
     * Call before startScheduling. The map is only replaced when it is non-empty, so an empty or
     * null map keeps any earlier queues.
     */
    public void init(AdModel adModel, FloatLayerBridge bridge, AdClickListener callback, FloatLayerStatusListener statusListener) {
        this.adModel = adModel;
        AdMaterial2 adMaterial = adModel.getMaterial();
        switchOn = false;
        if (adMaterial != null) {
            switchOn = FlagUtils.getFlag(adMaterial.getFlags(), 2) == 1;
        }
        LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> configMap = adModel.getFloatLayerConfigs();
        if (configMap != null && configMap.size() > 0) {
            this.configMap = configMap;
        }
        this.bridge = bridge;
        this.callback = callback;
        this.statusListener = statusListener;
    }

    /**
     * Starts nothing unless the queue at floatPosition has entries.
     */
    public void startScheduling(AdViewController adViewController, boolean putCache, View container) {
        if (configMap != null) {
            LinkedList<FloatLayerConfig> floatLayerConfigs = configMap.get(floatPosition);
            if (floatLayerConfigs != null && floatLayerConfigs.size() > 0) {
                this.adViewController = adViewController;
                // This clears the queue at the previous position, not at floatPosition, and resets
                // canShow so new layers can appear.
                clearCurrentList();
                tickCount = 0;
                showCount = 0;
                // The handler is created once on the main looper and reused on later calls.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Any earlier scheduler is stopped first, so only one task runs at a time.
                shutdownScheduler();
                scheduler = Executors.newScheduledThreadPool(1);
                // Fixed rate with no initial delay: the first run happens at once, then every
                // second.
                scheduler.scheduleAtFixedRate(new FloatLayerTask(FloatLayerView.this, container, putCache,
                        adViewController), 0, 1, TimeUnit.SECONDS);
            }
        } // 当没有浮层配置时不进行定时任务
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setMotionEnabled(boolean enabled) {
        if (motion != null) {
            motion.setEnabled(enabled);
        }
    }

    /**
     * Releases the current motion and stops the scheduled task; the config queues themselves are
     * kept.
     */
    public void reset() {
        releaseMotion();
        shutdownScheduler();
    }

    /**
     * Called per tick with a time value tf that is compared against the config start and end
     * times. For start 5 and end 10: tf 4 returns null, tf 5 builds and returns the layer, and a
     * later call with tf 11 removes that config.
     */
    public View obtainView(long tf, int layerPosition, View container, boolean putCache) {
        contentView = container;
        // The container is recorded even while paused, so it is current once pausing ends.
        if (paused) {
            return null;
        }

        if (!canShow) {
            // The position is remembered before looking it up, so later clears and releases act on
            // this position.
            position = layerPosition;
            LinkedList<FloatLayerConfig> floatLayerConfigs = configMap.get(layerPosition);
            if (floatLayerConfigs != null) {
                int count = floatLayerConfigs.size();
                if (layerShowing) {
                    FloatLayerConfig firstConfig = floatLayerConfigInfo;
                    // The layer expires only when its end time is strictly below tf.
                    if (firstConfig != null && firstConfig.getEndTime() < tf) {
                        // 浮层展示时间已结束
                        String id = floatLayerConfigInfo.getId();
                        notifyStatus(StringDecoderA.decode(new byte[]{}, 58), id);
                        releaseMotion();
                        // Dropping the head lets the next config become the candidate on a later
                        // call, because releaseMotion nulled the current config.
                        floatLayerConfigs.remove(0);
                        canShow = false;
                    }
                    // When the queue has emptied, the final show count is reported and the
                    // scheduler stops.
                    if (floatLayerConfigs.size() == 0) {
                        // 全部浮层展示完成
                        statusListener.onVisibilityChanged(showCount, hidden);
                        shutdownScheduler();
                        showCount = 0;
                    }
                } else {
                    if (count > 0) {
                        // The current config is kept across ticks until it starts or is dropped,
                        // so the head is only read once.
                        if (floatLayerConfigInfo == null) {
                            floatLayerConfigInfo = floatLayerConfigs.get(0);
                            if (floatLayerConfigInfo == null) {
                                return null;
                            }
                        }
                        // A config that fails the checks is removed right away; the next call then
                        // evaluates the new head.
                        if (!floatLayerConfigInfo.isValid() || !DiskCache.getInstance().hasSecondary(floatLayerConfigInfo.getId())) {
                            // 浮层无效或缓存文件不存在，将浮层直接过滤掉
                            floatLayerConfigs.remove(0);
                            floatLayerConfigInfo = null;
                            return null;
                        }
                        if (floatLayerConfigInfo.getStartTime() <= tf) {
                            // 满足曝光条件下
                            if (count > 1) {
                                // 浮层展示中，停止所有动画
                                stopContentAnimation();
                            } else {
                                hidden = true;
                            }
                            // When putCache is set, the content view keeps its visibility and the
                            // controller is not paused.
                            if (contentView != null && !putCache) {
                                contentView.setVisibility(View.GONE);
                                if (position == floatPosition) {
                                    // 展示浮层时暂停端内广告
                                    if (adViewController != null){
                                        adViewController.pause();
                                    }
                                }
                            }

                            motion = new FloatLayerMotion(getContext(),
                                    adModel,
                                    DensityUtils.getOrientation(getContext()),
                                    callback,
                                    floatLayerConfigInfo, bridge);

                            // Each motion callback goes through innerListener, so the paused flag
                            // and visibility handling are always applied.
                            motion.setListener(new FloatLayerListener() {
                                @Override
                                public void onPause(View v) {
                                    if (getInnerListener(FloatLayerView.this) != null) {
                                        getInnerListener(FloatLayerView.this).onPause(v);
                                    }
                                }

                                @Override
                                public void onResume(View v) {
                                    if (getInnerListener(FloatLayerView.this) != null) {
                                            getInnerListener(FloatLayerView.this).onResume(v);
                                    }
                                }

                                @Override
                                public void onClose() {
                                    String id = getConfigInfo(FloatLayerView.this).getId();
                                    reportEvent(FloatLayerView.this, StringDecoderB.decode(new byte[]{15}, 62), id);
                                    // 关闭浮层，清除视图
                                    resetFloatLayer(FloatLayerView.this);
                                    // The queue may already have been emptied, for example by
                                    // clearCurrentList, so removal is guarded.
                                    if (!floatLayerConfigs.isEmpty()) {
                                        // 移除浮层配置
                                        floatLayerConfigs.remove(0);
                                    }
                                    // 清除状态
                                    setReady(FloatLayerView.this, false);
                                    if (getInnerListener(FloatLayerView.this) != null) {
                                        getInnerListener(FloatLayerView.this).onClose();
                                    }
                                }
                            });

                            // Mode 0 is applied only at position 1 when the flag is on.
                            if (position == 1 && switchOn) {
                                motion.setMode(0);
                            }
                            // Counted before the layout is checked, so a null layout still raises
                            // the show count.
                            showCount++;
                            final RelativeLayout layer = motion.getLayout();
                            if (layer != null) {
                                layerShowing = true;
                                floatLayer = layer;
                                // One-shot listener: it removes itself on the first pre-draw, so
                                // onPreDrawn fires once per layer.
                                floatLayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        getFloatLayer(FloatLayerView.this).getViewTreeObserver().removeOnPreDrawListener(this);
                                        if (getStatusListener(FloatLayerView.this) != null &&
                                                getConfigInfo(FloatLayerView.this) != null) {
                                            getStatusListener(FloatLayerView.this)
                                                    .onPreDrawn(getShowCount(FloatLayerView.this),
                                                            getConfigInfo(FloatLayerView.this).getType(),
                                                            getConfigInfo(FloatLayerView.this).getId());
                                        }
                                        return true;
                                    }
                                });
                                return floatLayer;
                            }
                        }
                    } else {
                        // 当没有浮层配置时不进行定时任务
                        if (position == floatPosition) {
                            shutdownScheduler();
                        }
                    }
                }
            }

        } else {
            // After show has set canShow, each further call stops the scheduled task.
            shutdownScheduler();
        }
        return null;
    }

    private void stopContentAnimation() {
        if (contentView instanceof FloatLayerHost) {
            ((FloatLayerHost) contentView).stopAnimation();
        }
    }

    /**
     * Always notifies onReleased with the current position, even when no motion exists. It clears
     * the current config so the queue head is read again.
     */
    private void releaseMotion() {
        if (motion != null) {
            motion.release();
            motion = null;
        }
        if (statusListener != null) {
            statusListener.onReleased(position);
        }
        layerShowing = false;
        floatLayerConfigInfo = null;

    }

    /**
     * All three motion readings return 0 when no motion is active.
     */
    public double getAngel() {
        return motion != null ? motion.getAngle() : 0;
    }

    public double getDistance() {
        return motion != null ? motion.getDistance() : 0;
    }

    public double getSpeed() {
        return motion != null ? motion.getSpeed() : 0;
    }

    public RelativeLayout getCurrentFloatLayer() {
        return floatLayer;
    }

    public FloatLayerConfig getFloatLayerConfigInfo() {
        return floatLayerConfigInfo;
    }

    public void setOnFloatLayerSpeedupListener(FloatLayerListener listener) {
        speedupListener = listener;
    }

    /**
     * shutdownNow also interrupts a run in progress; the field is nulled so a new scheduler can be
     * created.
     */
    private void shutdownScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }
}
