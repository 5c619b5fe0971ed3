/*
 * Requests native video ads for one ad position and reports results to a NativeAdListener2.
 * Construction validates the AdSize and, when it is present, starts initialization through the
 * inherited oo0o0O or oooOO. Oo0OOo0 builds the VideoAdapter wired to an EventForwarder, and
 * oooooo configures a ready adapter and replays requests queued in pendingAdIds. EventForwarder
 * turns each AdMessage from the adapter into listener calls through the static handle methods.
 */
package app.ad.view;

import event.AdEventHandler;
import event.AdMessage;

import android.content.Context;

import app.ad.adapter.AdAdapterFactory;
import app.ad.adapter.VideoAdapter;

import com.qq.e.ads.oOOo0O0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.CloseListener;
import listeners.RewardCallback;
import load.LoadAdParams;
import media.AdCallback;
import util.AdErrorFactory;
import util.Logger;

/**
 * 原生广告
 */
public class NativeAdController extends oOOo0O0_2 {

    /**
     * Created in both constructors before the size check and handed to the factory in Oo0OOo0, so
     * adapter events reach adLoadListener.
     */
    public final EventForwarder adCallback;

    /**
     * 广告加载监听
     */
    public NativeAdController.NativeAdListener2 adLoadListener;

    /**
     * 请求广告的尺寸
     */
    public AdSize adSize;

    /**
     * Read in oooooo and applied to the adapter there; volatile so writes made on another thread
     * are visible when that happens.
     */
    public volatile int adIndex;
    public volatile int adCount;

    // 多媒体回调
    public AdCallback mediaListener;
    // 适配器就绪前缓存的广告请求
    public List<Integer> pendingAdIds = Collections.synchronizedList(new ArrayList<Integer>());

    /**
     * With a null adSize, checkAdSize reports code 2001 and the constructor returns before oo0o0O,
     * so no initialization starts; the listener fields are still assigned.
     */
    public NativeAdController(Context context, AdSize adSize, String posID, NativeAdController.NativeAdListener2 l) {
        this.adLoadListener = l;
        adCallback = new EventForwarder(l);
        if(checkAdSize(adSize)) return;
        oo0o0O(context, posID);
    }

    /**
     * Same as the other constructor, but starts initialization through oooOO with the extra
     * alternative string.
     */
    public NativeAdController(Context context, AdSize adSize, String posID, NativeAdController.NativeAdListener2 l, String alternative) {
        this.adLoadListener = l;
        adCallback = new EventForwarder(l);
        if(checkAdSize(adSize)) return;
        oooOO(context, posID, alternative);
    }

    /**
     * Returns true on failure, the opposite of a usual validity check, and callers stop when it is
     * true. On success it stores adSize for Oo0OOo0 to pass to the factory.
     */
    public final boolean checkAdSize(AdSize adSize) {
        if(null == adSize) {
            Logger.error("初始化错误：参数adSize不能为空");
            O0O0O(2001);
            return true;
        }
        this.adSize = adSize;
        return false;
    }

    /**
     * 请求广告；适配器未就绪时先缓存请求，就绪后补发
     */
    public void requestAd(int index, LoadAdParams result) {
        // Nothing is requested or queued while o0O0O0o0() is false.
        if(!o0O0O0o0()) {
            return;
        }

        // While ooo0ooO0() is false the index is queued for oooooo to replay; locking the list
        // here uses the same lock as the replay loop, so an add cannot interleave with that
        // iteration.
        if(!ooo0ooO0()) {
            synchronized (pendingAdIds) {
                pendingAdIds.add(index);
            }
        } else {
            // Even when ready, a null Oo0o0O0 leaves no adapter to load into, and o0o0oo is called
            // with the method name instead.
            if(null != Oo0o0O0) {
                ((VideoAdapter)Oo0o0O0).loadAd(index);
            } else {
                o0o0oo("loadAD");
            }
        }
    }

    public void requestAdById(int autoIncrementID) {
        requestAd(autoIncrementID, null);
    }

    /**
     * 设置多媒体回调
     */
    public void setMediaListener(AdCallback l) {
        // Stored even when no adapter exists yet, so oooooo can apply it once the adapter is
        // ready.
        mediaListener = l;
        if(Oo0o0O0 != null && l != null) {
            ((VideoAdapter)Oo0o0O0).setCallback(l);
        }
    }

    @Override
    public Object Oo0OOo0(Context c, AdAdapterFactory factory, String appID, String posID, String structureJson) {
        // Passes adCallback so every event from the new adapter goes through
        // EventForwarder.onEvent.
        return factory.createVideoAdapter(c, adSize, appID, posID, structureJson, adCallback);
    }

    @Override
    public void ooOOOo0(int code) {
        // Without a listener the failure code is dropped.
        if(adLoadListener != null) {
            adLoadListener.onNoAD(AdErrorFactory.create(code));
        }
    }

    @Override
    public void oooooo(Object adapter) {
        VideoAdapter v = (VideoAdapter) adapter;
        v.setOrientation(adIndex);
        v.setVolume(adCount);

        ((VideoAdapter) Oo0o0O0).setEventListener(null);
        // Reapplies a media listener set before the adapter was ready; setMediaListener forwards
        // it only when Oo0o0O0 is non-null.
        if(null != mediaListener) {
            setMediaListener(mediaListener);
        }
        // Iterating a synchronizedList requires holding its lock, otherwise a concurrent add from
        // requestAd could break the loop. Each queued index is loaded in the order it was
        // requested.
        synchronized (pendingAdIds) {
            // 补发缓存的请求
            for (Integer ids : pendingAdIds) {
                if(null != Oo0o0O0) {
                    ((VideoAdapter) Oo0o0O0).loadAd(ids);
                }
            }
        }
    }

    /**
     * Returns true for each of its eight codes even when the parameter is missing; for example
     * code 106 with a VideoAdPlayer calls onADClosed and then destroys that player, so the
     * listener sees it before destruction.
     */
    public static boolean handleBannerEvent(NativeAdListener2 adLoadListener, AdMessage msg) {
        if(null == adLoadListener) {
            return false;
        }
        switch (msg.getCode()) {
            case 100:
                List<VideoAdPlayer> ads = msg.getParam(List.class);
                if(null != ads) {
                    adLoadListener.onADLoaded(ads);
                }
                break;
            case 101:
                Integer code = msg.getParam(Integer.class);
                if(null != code) {
                    adLoadListener.onNoAD(AdErrorFactory.create(code));
                }
                break;
            case 109:
                VideoAdPlayer p = msg.getParam(VideoAdPlayer.class);
                if(null != p) {
                    adLoadListener.onRenderSuccess(p);
                }
                break;
            case 110:
                p = msg.getParam(VideoAdPlayer.class);
                if(null != p) {
                    adLoadListener.onRenderFail(p);
                }
                break;
            case 103:
                p = msg.getParam(VideoAdPlayer.class);
                if(null != p) {
                    adLoadListener.onADExposure(p);
                }
                break;
            case 303:
                p = msg.getParam(VideoAdPlayer.class);
                if(null != p) {
                    adLoadListener.onADLeftApplication(p);
                }
                break;
            case 105:
                p = msg.getParam(VideoAdPlayer.class);
                if(null != p) {
                    adLoadListener.onADClicked(p);
                }
                break;
            case 106:
                p = msg.getParam(VideoAdPlayer.class);
                if(null != p) {
                    adLoadListener.onADClosed(p);
                    p.destroy();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Every callback here needs a VideoAdPlayer, so a message without one returns false before its
     * code is examined.
     */
    public static boolean handleNativeVideoEvent(VideoPlayerListener videoListener, AdMessage msg) {
        if(null == videoListener) {
            return false;
        }

        VideoAdPlayer p = msg.getParam(VideoAdPlayer.class);
        if(null == p) return false;

        switch (msg.getCode()) {
            case 209:
                videoListener.onVideoInit(p);
                break;
            case 211:
                videoListener.onVideoLoading(p);
                break;
            case 201:
                videoListener.onVideoCached(p);
                break;
            case 210:
                // For codes 210 and 207 the Integer is read at position 1, after the player;
                // without it the message is consumed with no callback.
                Integer code = msg.getParamAt(1, Integer.class);
                if(null != code) {
                    videoListener.onVideoReady(p, code);
                }
                break;
            case 202:
                videoListener.onVideoStart(p);
                break;
            case 204:
                videoListener.onVideoPause(p);
                break;
            case 206:
                videoListener.onVideoComplete(p);
                break;
            case 207:
                code= msg.getParamAt(1, Integer.class);
                if(null != code) {
                    videoListener.onVideoError(p, AdErrorFactory.create(code));
                }
                break;
            case 301:
                videoListener.onVideoPageOpen(p);
                break;
            case 302:
                videoListener.onVideoPageClose(p);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Only code 304 is handled; any other code returns false.
     */
    public static boolean handleCloseEvent(CloseListener adLoadListener, AdMessage msg) {
        if(null == adLoadListener) {
            return false;
        }
        switch (msg.getCode()) {
            case 304:
                adLoadListener.onClose();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Code 104 with a String parameter is wrapped in a new map under the key transId before
     * onReward; for example the parameter "abc" arrives as {transId=abc}.
     */
    public static boolean handleRewardEvent(RewardCallback rewardCallback, AdMessage msg) {
        if(null == rewardCallback) {
            return false;
        }
        switch (msg.getCode()) {
            case 104:
                String transactionId = msg.getParam(String.class);
                if(null != transactionId) {
                    Map<String, Object> e = new HashMap<>();
                    e.put("transId", transactionId);

                    rewardCallback.onReward(e);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Static, so it holds its own listener references instead of reading the controller's fields;
     * the adListener captured at construction is the one used.
     */
    public static class EventForwarder implements AdEventHandler {

        public NativeAdListener2 adListener;
        public VideoPlayerListener videoListener;

        public EventForwarder(NativeAdListener2 l2) {
            adListener = l2;
        }

        @Override
        public void onEvent(AdMessage msg) {
            // Handlers run in order and the first one returning true ends dispatch.
            if(handleBannerEvent(adListener, msg)) return;
            if(handleNativeVideoEvent(videoListener, msg)) return;
            if(handleCloseEvent(null, msg)) return;
            handleRewardEvent(null, msg);
        }
    }

    /**
     * 广告加载监听器
     */
    public interface NativeAdListener2 extends oOOo0O0_2.Oo0o0O0_2 {

        /**
         * 原生广告加载广告成功，返回广告数据列表
         */
        void onADLoaded(List<VideoAdPlayer> adList);

        /**
         * 原生广告渲染成功
         */
        void onRenderSuccess(VideoAdPlayer ad);

        /**
         * 原生广告渲染失败
         */
        void onRenderFail(VideoAdPlayer ad);

        /**
         * 原生广告曝光回调
         */
        void onADExposure(VideoAdPlayer ad);

        /**
         * 原生广告点击回调
         */
        void onADClicked(VideoAdPlayer ad);

        /**
         * Called for code 106 just before handleBannerEvent destroys the player.
         */
        void onADClosed(VideoAdPlayer ad);

        /**
         * 离开应用
         */
        void onADLeftApplication(VideoAdPlayer ad);

    }
}
