/*
 * Drives a reward video ad through an InterstitialAdapter kept in the inherited Oo0o0O0 field, and
 * Oo0OOo0 creates such an adapter via a factory. Constructors store the mute flag, listener and an
 * AdEventAdapter, and two of them then pass the context and ad ID to base-class methods. loadAd
 * sets pendingLoad when ooo0ooO0 is false, and oooooo configures a given adapter and repeats that
 * load. Adapter events come back through AdEventAdapter.onEvent to the AdListener.
 */
package rewardvideo;

import event.AdEventHandler;
import event.AdMessage;

import util.AdErrorFactory;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.OooOo0_2;

import java.util.HashMap;
import java.util.Map;

import app.ad.adapter.AdAdapterFactory;
import app.ad.adapter.InterstitialAdapter;

/**
 * 激励视频广告
 */
public class RewardVideoAd extends OooOo0_2 {

    /**
     * 声音开关
     */
    public final boolean muted;
    /**
     * 广告回调
     */
    public final AdListener listener;
    /**
     * 适配器
     */
    public final AdEventAdapter adapter;

    /**
     * 是否在适配器就绪后加载
     */
    public volatile boolean pendingLoad;

    public RewardVideoAd(Context context, String adId, AdListener listener, boolean muted) {
        // Runs the two-argument constructor first, so muted, listener and adapter are set before
        // oo0o0O receives the context and ad ID.
        this(listener, muted);
        oo0o0O(context, adId);
    }

    public RewardVideoAd(AdListener listener, boolean muted) {
        this.muted = muted;
        this.listener = listener;
        adapter = new AdEventAdapter(listener);
    }

    public RewardVideoAd(Context context, String adId, AdListener listener, boolean muted, String str) {
        this(listener, muted);
        oooOO(context, adId, str);
    }

    public void loadAd() {
        // Order matters: a false o0O0O0o0 result ends the call before pendingLoad can be set, so
        // only the second check defers a load.
        if (!o0O0O0o0()) {
            return;
        }
        if (!ooo0ooO0()) {
            //等待适配器就绪后再加载
            pendingLoad = true;
            return;
        }
        // With no adapter in Oo0o0O0, the method label goes to o0o0oo and show is not called.
        if (Oo0o0O0 != null) {
            ((InterstitialAdapter) Oo0o0O0).show();
        } else {
            o0o0oo("loadAD");
        }
    }

    /**
     * 绑定Activity
     *
     * @param activity activity
     */
    public void showAd(Activity activity) {
        if (Oo0o0O0 != null) {
            ((InterstitialAdapter) Oo0o0O0).attachActivity(activity);
        } else {
            o0o0oo("showAD");
        }
    }

    @Override
    public Object Oo0OOo0(Context context, AdAdapterFactory factory, String appId, String posId, String thirdAppIdAndPosId) {
        // Passes the AdEventAdapter field, not the listener, so adapter events reach the listener
        // through onEvent.
        return factory.createInterstitialAdapter(context, appId, posId, thirdAppIdAndPosId, adapter);
    }

    @Override
    public void oooooo(Object adapter) {
        // The parameter named adapter hides the field of the same name, so this casts the passed
        // object, not the event adapter.
        InterstitialAdapter itAdapter = (InterstitialAdapter) adapter;
        itAdapter.setMuted(muted);
        itAdapter.setDataSource(null);
        itAdapter.setEventListener(null);
        // Re-entering loadAd here lets a load deferred by loadAd run once an adapter is delivered.
        if (pendingLoad) {
            loadAd();
        }
    }

    /**
     * 以错误码回调错误
     */
    @Override
    public void ooOOOo0(int status) {
        // With a null listener the error is dropped; AdErrorFactory.fromCode turns the status into
        // the AdError2 passed on.
        if (listener != null) {
            listener.onError(AdErrorFactory.fromCode(status));
        }
    }

    /**
     * 广告是否展示
     */
    public boolean isShown() {
        if (Oo0o0O0 != null) {
            return ((InterstitialAdapter) Oo0o0O0).isReady();
        } else {
            o0o0oo("hasShown");
            return false;
        }
    }

    /**
     * 激励视频事件适配器
     */
    public static class AdEventAdapter implements AdEventHandler {
        public AdListener listener;

        public AdEventAdapter(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onEvent(AdMessage msg) {
            switch (msg.getType()) {
                case 100:
                    listener.onADLoad();
                    break;
                case 102:
                    listener.onADShow();
                    break;
                case 103:
                    listener.onADExpose();
                    break;
                case 106:
                    listener.onADClose();
                    break;
                case 105:
                    listener.onADClick();
                    break;
                case 107:
                    // No callback is made when the first parameter is not available as an Integer.
                    Integer errorCode = msg.getFirstParam(Integer.class);
                    if (errorCode != null) {
                        listener.onError(AdErrorFactory.fromCode(errorCode));
                    }
                    break;
                case 104:
                    String rewardInfo = msg.getFirstParam(String.class);
                    if (rewardInfo != null) {
                        // For a first param tx1 and a second param 2, onReward gets {transId=tx1,
                        // rewardAction=2}; if the second is null, only transId is put.
                        Map<String, Object> info = new HashMap<>();
                        info.put("transId", rewardInfo);
                        Integer rewardAction = msg.getParam(1, Integer.class);
                        if (rewardAction != null) {
                            info.put("rewardAction", rewardAction);
                        }
                        listener.onReward(info);
                    }
                    break;
                case 206:
                    listener.onVideoComplete();
                    break;
                case 201:
                    listener.onVideoCached();
                    break;
                default:
                    break;
            }
        }
    }

}
