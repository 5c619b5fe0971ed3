/*
 * Wraps another AdContainer, forwarding each ad call to it unchanged while turning the messages it
 * emits into listener callbacks. When the wrapped object is an AdHost, the constructor installs an
 * EventDispatcher as its handler. Each incoming AdMessage is tried first against the ad listener,
 * then the video listener, then handleOther. The ad listener comes from setAdListener and the
 * video listener from load, so callbacks flow only once those have been called.
 */
package app.ad.view;

import event.AdEventHandler;
import event.AdHost;
import event.AdMessage;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import media.AdCallback;
import request.AdRequestParams;
import util.AdErrorFactory;

public class AdDelegate implements AdContainer {

    /**
     * 实际的操作者
     */
    public AdContainer delegate;
    /**
     * Read by handleAdEvent on every message; while it is null, every ad-event code falls through
     * to the video handler.
     */
    public AdListener adListener;
    /**
     * Set only by load; until then handleVideoEvent ignores every message.
     */
    public VideoCallback videoListener;

    /**
     * A delegate that is not an AdHost gets no dispatcher, so this wrapper never produces listener
     * callbacks for it.
     */
    public AdDelegate(AdContainer delegate) {
        this.delegate = delegate;
        // 进行事件转发
        if(delegate instanceof AdHost) {
            ((AdHost) delegate).setEventHandler(new EventDispatcher());
        }
    }

    @Override
    public void setAdListener(AdListener l) {
        // Kept here rather than passed to the delegate; the inner EventDispatcher reads this field
        // at dispatch time, so a listener set after construction still receives events.
        adListener = l;
    }

    @Override
    public int getVideoDuration() {
        return delegate.getVideoDuration();
    }

    @Override
    public int getVideoPosition() {
        return delegate.getVideoPosition();
    }

    @Override
    public int getAdStatus() {
        return delegate.getAdStatus();
    }

    @Override
    public void play() {
        delegate.play();
    }

    @Override
    public void seekTo(int t) {
        delegate.seekTo(t);
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public void load(HardwareCheckLayout l, AdCallback c, VideoCallback v) {
        // Stored before the delegate's load runs, so any video event it emits during loading
        // already finds this listener.
        this.videoListener = v;
        delegate.load(l, c, v);
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public String getDesc() {
        return delegate.getDesc();
    }

    @Override
    public String getIconUrl() {
        return delegate.getIconUrl();
    }

    @Override
    public String getImgUrl() {
        return delegate.getImgUrl();
    }

    @Override
    public String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public boolean isValid() {
        return delegate.isValid();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public Map<String, Object> getExtras() {
        return delegate.getExtras();
    }

    @Override
    public void setMuted(boolean b) {
        delegate.setMuted(b);
    }

    @Override
    public void render(Context context, AdRequestParams adParams, FrameLayout.LayoutParams rootLP, List<View> clickViews) {
        delegate.render(context, adParams, rootLP, clickViews);
    }

    @Override
    public int getType() {
        return delegate.getType();
    }

    @Override
    public void unusedHook() {

    }

    @Override
    public void onStateChanged(int state) {
        delegate.onStateChanged(state);
    }

    @Override
    public void resume() {
        delegate.resume();
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    /**
     * 处理消息
     */
    public class EventDispatcher implements AdEventHandler {

        @Override
        public void onEvent(AdMessage msg) {
            // The chain stops at the first handler that returns true; a handler returns false when
            // its listener is null or the code is not one it knows.
            if(handleAdEvent(AdDelegate.this, msg)) return;
            if(handleVideoEvent(AdDelegate.this, msg)) return;
            handleOther(AdDelegate.this, msg);
        }
    }

    /**
     * Always returns false, and onEvent ignores the result, so messages neither earlier handler
     * took end here with no effect.
     */
    public static boolean handleOther(AdDelegate delegate, AdMessage msg) {
        return false;
    }

    /**
     * Returns true for codes 103, 105, 111 and 107 even when the expected parameter is missing;
     * for example code 107 without an Integer parameter is consumed with no callback.
     */
    public static boolean handleAdEvent(AdDelegate delegate, AdMessage msg) {
        // 监听者为空，不做处理
        if(null == delegate.adListener) {
            return false;
        }
        switch (msg.getCode()) {
            case 103:
                delegate.adListener.onADExposed();
                break;
            case 105:
                // An AdViewListener receives the View carried by the message instead of
                // onADClicked, which that class makes final and empty.
                if(delegate.adListener instanceof AdViewListener) {
                    View view = msg.getParam(View.class);
                    ((AdViewListener) delegate.adListener).onViewReady(view);
                } else {
                    delegate.adListener.onADClicked();
                }
                break;
            case 111:
                delegate.adListener.onADStatusChanged();
                break;
            case 107:
                Integer code = msg.getParam(Integer.class);
                if(null != code) {
                    delegate.adListener.onADError(AdErrorFactory.create(code));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Handles each code from 201 to 211 the same way: a known code returns true whether or not a
     * callback ran, and an unknown one returns false.
     */
    public static boolean handleVideoEvent(AdDelegate delegate, AdMessage msg) {
        // 监听者为空，不做处理
        if(null == delegate.videoListener) {
            return false;
        }

        switch (msg.getCode()) {
            case 209:
                delegate.videoListener.onVideoInit();
                break;
            case 211:
                delegate.videoListener.onVideoLoading();
                break;
            case 201:
                Integer duration = msg.getParam(Integer.class);
                // Code 201 calls onVideoLoaded only when an Integer duration is attached; without
                // one the message is still consumed.
                if(null != duration) {
                    delegate.videoListener.onVideoLoaded(duration);
                }
                break;
            case 210:
                delegate.videoListener.onVideoReady();
                break;
            case 202:
                delegate.videoListener.onVideoStart();
                break;
            case 205:
                delegate.videoListener.onVideoStop();
                break;
            case 204:
                delegate.videoListener.onVideoPause();
                break;
            case 203:
                delegate.videoListener.onVideoResume();
                break;
            case 206:
                delegate.videoListener.onVideoCompleted();
                break;
            case 208:
                delegate.videoListener.onVideoClicked();
                break;
            case 207:
                Integer code = msg.getParam(Integer.class);
                if(null != code) {
                    delegate.videoListener.onVideoError(AdErrorFactory.create(code));
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
