/*
 * Receives calls from page script through WebView's JavaScript interface, parses each JSON string
 * argument into a JsonConfig, and forwards it to the single registered listener. When no listener
 * is set, a call returns without parsing anything, and malformed JSON is logged and dropped.
 * WebView invokes these methods on its own bridge thread rather than the UI thread, so listener
 * implementations must handle threading themselves.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import android.webkit.JavascriptInterface;

import com.vivo.mobilead.util.LogUtil;

import decoder.StringCipher;
import decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Each method receives the parsed parameters and the callback id of the matching script call.
     */
    public interface JsBridgeListener {
        void setVideoState2(JsonConfig jsonConfig); // 视频状态控制

        void sendTrack2(JsonConfig jsonConfig); // 发送行为三方监测

        void registerVideoStateChange2(JsonConfig jsonConfig); // 视频播放状态监听

        void requestVideoCallback2(JsonConfig jsonConfig); // 视频播放进度监听

        void adsConvert2(JsonConfig jsonConfig); // 上报广告转化状态

        void registerVisibilityStateChange2(JsonConfig jsonConfig); // 监听可见状态变化

        void getAdsData2(JsonConfig jsonConfig); // 获取广告素材数据

        void closeWebview2(JsonConfig jsonConfig); // 关闭webview
    }

    /**
     * Replaced by setListener; null disables every bridge call.
     */
    private JsBridgeListener listener;

    @JavascriptInterface
    public void setVideoState(String json) {
        try {
            if (listener != null) {
                // The JSONObject constructor throws JSONException for text that is not a JSON
                // object, and that exception is caught and logged below.
                listener.setVideoState2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringCipher.decode(new byte[0], 60), StringDecoder.decode(new byte[0], 210), e);
        }
    }

    @JavascriptInterface
    public void reduceTime(String json) {

    }

    @JavascriptInterface
    public void sendTrack(String json) {
        try {
            if (listener != null) {
                listener.sendTrack2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringDecoder.decode(new byte[0], 12), StringCipher.decode(new byte[0], 153), e);
        }
    }

    @JavascriptInterface
    public void registerVideoStateChange(String json) {
        try {
            if (listener != null) {
                listener.registerVideoStateChange2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringDecoder.decode(new byte[0], 246), StringCipher.decode(new byte[0], 151), e);
        }
    }

    @JavascriptInterface
    public void requestVideoCallback(String json) {
        try {
            if (listener != null) {
                listener.requestVideoCallback2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringDecoder.decode(new byte[0], 16), StringDecoder.decode(new byte[0], 72), e);
        }
    }

    @JavascriptInterface
    public void adsConvert(String json) {
        try {
            if (listener != null) {
                listener.adsConvert2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringDecoder.decode(new byte[0], 104), StringCipher.decode(new byte[0], 171), e);
        }
    }

    @JavascriptInterface
    public void registerVisibilityStateChange(String json) {
        try {
            if (listener != null) {
                listener.registerVisibilityStateChange2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringCipher.decode(new byte[0], 245), StringCipher.decode(new byte[0], 82), e);
        }
    }

    @JavascriptInterface
    public void getAdsData(String json) {
        // This method catches every Exception, so failures thrown inside the listener are also
        // logged; the other methods catch only JSONException, so a listener runtime exception
        // propagates to the bridge caller.
        try {
            if (listener != null) {
                listener.getAdsData2(new JsonConfig(new JSONObject(json)));
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decode(new byte[0], 115), StringDecoder.decode(new byte[0], 191), e);
        }
    }

    @JavascriptInterface
    public void closeWebview(String json) {
        try {
            if (listener != null) {
                listener.closeWebview2(new JsonConfig(new JSONObject(json)));
            }
        } catch (JSONException e) {
            LogUtil.error(StringDecoder.decode(new byte[0], 118), StringCipher.decode(new byte[0], 171), e);
        }
    }

    /**
     * AdWebView.detachFromParent passes null here so that later script calls do nothing.
     */
    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }
}
