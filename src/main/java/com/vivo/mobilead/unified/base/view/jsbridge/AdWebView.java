/*
 * Hosts an HTML ad template and connects its page script to native video playback, visibility and
 * conversion reporting. loadAd installs a WebViewClient that records page completion and load
 * errors, then registers a JsBridge whose listener turns script calls into native actions, and
 * only then loads the template URL. Script registers callback ids for visibility, video state and
 * a progress trigger. The View and VideoPlayListener hooks later push JsEvent payloads to those
 * ids through dispatchEvent, which posts each script evaluation to the handler's thread. The page
 * counts as ready only once it has finished loading and has also fetched the ad data.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.util.MonitorUtil;
import com.vivo.mobilead.util.ReportUtil;
import com.vivo.mobilead.util.thread.BackgroundExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.video.VideoPlayListener;
import com.vivo.mobilead.web.AdWebViewClient;

import decoder.StringCipher;
import decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWebView extends CommonWebView implements S2View, VideoPlayListener {

    /**
     * Set by onPageFinished of the client installed in loadAd, and read together with jsReady in
     * isPageReady.
     */
    private boolean pageFinished;
    /**
     * Set on a network error or a failed ad-data reply, and nothing in this class sets it back to
     * false.
     */
    private boolean loadError;
    /**
     * Set only after getAdsData2 has queued a successful reply with the template data.
     */
    private boolean jsReady;
    /**
     * Kept so detachFromParent can unhook the listener that holds references back to this view.
     */
    private JsBridge jsBridge;

    public interface AdsConvertListener {
        void onAdsConvert(boolean success, AdExposureConfig config);
    }
    /**
     * Called from a background executor thread, with success true only when the script's type
     * value is 0.
     */
    private AdsConvertListener convertListener;

    public interface VideoJsCallback {
        void pause();
        void play();
        void release();
    }
    /**
     * Native player controls driven by page script; play, pause and release are all invoked from
     * BackgroundExecutor threads.
     */
    private VideoJsCallback jsVideoBridge;

    /**
     * Callback id that the script registers for visibility events; while null, no visibility event
     * is sent, and loadAd resets it to null.
     */
    private String visibilityCallback;
    /**
     * Last visibility reported to script. It starts false, so the first transition to visible is
     * always reported.
     */
    private boolean visibleState;

    /**
     * Callback id for prepared, playing, paused, error and completed events; a new registration
     * replaces the previous one.
     */
    private String videoCallback;
    private boolean endFired;  // 仅触发一次
    /**
     * Playback position at which endCallback fires; a value of zero or less disables the trigger.
     */
    private long triggerTime;
    private String endCallback;

    /**
     * Bound to the looper of the thread that constructs the view, so every evaluateJavascript call
     * is run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Last position from onProgress, or -1 before any progress arrives; the error, resume, pause
     * and completion events report it.
     */
    private long position = -1L;

    private String presetValue = StringCipher.decode(new byte[0], 99);
    private String presetKey = StringCipher.decode(new byte[0], 34);
    private String presetLabel = StringCipher.decode(new byte[0], 227);

    public AdWebView(Context context, boolean isOpenGZip) {
        super(context, isOpenGZip);
    }

    /**
     * Removes the view from a ViewGroup parent if it has one. Nulling the bridge listener turns
     * later script calls into no-ops, because JsBridge checks for a null listener. The video and
     * conversion listeners are also dropped.
     */
    public void detachFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (jsBridge != null) {
            jsBridge.setListener(null);
        }
        jsVideoBridge = null;
        convertListener = null;
    }

    public boolean isLoadError() {
        return loadError;
    }

    public boolean isPageReady() {
        // Both flags are needed: the page may finish loading before the script asks for data, and
        // the script may ask before loading finishes.
        return pageFinished && jsReady;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Visible means own visibility, window focus, window visibility and attachment all hold;
        // all five hooks repeat this test so a change in any one is caught.
        boolean show = (getVisibility() == VISIBLE)
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        // Only transitions are reported, so repeated hooks with the same result send nothing to
        // script.
        if (show != visibleState) {
            visibleState = show;
            notifyVisibilityChanged(visibleState);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        boolean show = (getVisibility() == VISIBLE)
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (show != visibleState) {
            visibleState = show;
            notifyVisibilityChanged(visibleState);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Uses the passed visibility because changedView may be this view or an ancestor whose new
        // visibility is not yet reflected in getVisibility.
        boolean show = (visibility == VISIBLE)
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (show != visibleState) {
            visibleState = show;
            notifyVisibilityChanged(visibleState);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        boolean show = (getVisibility() == VISIBLE)
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (show != visibleState) {
            visibleState = show;
            notifyVisibilityChanged(visibleState);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        boolean show = (getVisibility() == VISIBLE)
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (show != visibleState) {
            visibleState = show;
            notifyVisibilityChanged(visibleState);
        }
    }

    /**
     * Sends a VISIBLE or INVISIBLE state item as a success callback to the registered id, and does
     * nothing when no id is registered.
     */
    private void notifyVisibilityChanged(boolean visibility) {
        if (visibilityCallback != null) {
            JsEvent visibilityEvent = new JsEvent();
            visibilityEvent.setCallback(visibilityCallback);
            visibilityEvent.setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.StateItem(visibility ? JsEvent.VisibilityState.VISIBLE : JsEvent.VisibilityState.INVISIBLE).toJson()));
            visibilityEvent.setCategory(JsEvent.EventCategory.CALLBACK);
            dispatchEvent(visibilityEvent);
        }
    }

    // 加载广告
    public void loadAd(final AdModel adModel, final String adTag) {
        // Returns without touching any state when there is no model or no template, because the
        // URL comes from the template.
        if (adModel == null || adModel.getTemplate() == null) {
            return;
        }
        // Copies the ad config's cookie permission into the inherited flag before the new client
        // and URL are set up.
        isCookieAccess = adModel.getAdConfig().isCookieAccessEnabled();
        pageFinished = false;
        // Forces the newly loaded page to register again before it receives visibility events.
        visibilityCallback = null;

        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new AdWebViewClient(getContext(), this, this, adModel.getWebConfig(), false) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, final String description, final String serverAddress) {
                super.onReceivedError(webView, errorCode, description, serverAddress);
                // The failure is reported for this ad and tag, and the view is marked as errored
                // so callers of isLoadError can react.
                loadError = true;
                MonitorUtil.reportFailure(adModel, adTag, 4, 2);
            }
        });
        jsBridge = new JsBridge();
        jsBridge.setListener(new JsBridge.JsBridgeListener() {

            @Override
            public void setVideoState2(final JsonConfig jsonConfig) {
                // Runs off the bridge thread. State 0 plays and state 1 pauses; any other value,
                // including the -1 default for a missing key, is ignored.
                BackgroundExecutor.execute(new Runnable() {

                    @Override
                    public void run() {
                        JSONObject object = jsonConfig.getParams();
                        int state = JsonParserUtil.getInt(StringCipher.decode(new byte[0], 156), object, -1);
                        if (state == 0) {
                            if (jsVideoBridge != null) jsVideoBridge.play();
                        } else if (state == 1) {
                            if (jsVideoBridge != null) jsVideoBridge.pause();
                        }
                    }
                });
            }

            @Override
            public void sendTrack2(JsonConfig jsonConfig) {
                JSONObject object = jsonConfig.getParams();
                // Forwards the script's action and its optional extra object as a JS_TRACK report;
                // when the extra is absent, an empty string is sent.
                String action = JsonParserUtil.getString(StringCipher.decode(new byte[0], 60), object);
                object = jsonConfig.getParams();
                JSONObject extra = JsonParserUtil.getObject(StringCipher.decode(new byte[0], 140), object);
                String extras = extra != null ? extra.toString() : "";
                ReportUtil.reportTrack(adModel, Constants.TrackType.JS_TRACK, adTag, action, extras, null, null);
            }

            @Override
            public void registerVideoStateChange2(JsonConfig jsonConfig) {
                videoCallback = jsonConfig.getCallback();
            }

            @Override
            public void requestVideoCallback2(JsonConfig jsonConfig) {
                // Re-arms the one-shot trigger. For example, with a trigger time of 5000, the
                // first onProgress at position 5000 or later fires endCallback once.
                endFired = false;
                JSONObject object = jsonConfig.getParams();
                triggerTime = JsonParserUtil.getLong(StringDecoder.decode(new byte[0], 43), object);
                endCallback = jsonConfig.getCallback();
            }

            @Override
            public void adsConvert2(final JsonConfig jsonConfig) {
                BackgroundExecutor.execute(new SafeRunnable() {

                    @Override
                    public void safelyRun() {
                        JSONObject object = jsonConfig.getParams();
                        // A type of 0 reports success and any other value reports failure; the
                        // exposure config carries this view.
                        int type = JsonParserUtil.getInt(StringCipher.decode(new byte[0], 172), object);
                        if (convertListener != null)
                            convertListener.onAdsConvert(type == 0, new AdExposureConfig().setView(AdWebView.this));
                    }
                });
            }

            @Override
            public void registerVisibilityStateChange2(JsonConfig jsonConfig) {
                visibilityCallback = jsonConfig.getCallback();
            }

            @Override
            public void getAdsData2(final JsonConfig jsonConfig) {
                // The template's ad data must parse as a JSON object; otherwise the JSONException
                // branch sends a FAILURE reply and marks loadError.
                try {
                    String templateAdData = "";
                    if (adModel.getTemplate() != null) {
                        templateAdData = adModel.getTemplate().getAdData();
                    }
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[0], 229), new JSONObject(templateAdData));
                    JsEvent jsEvent = new JsEvent().setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, object)).
                            setCategory(JsEvent.EventCategory.CALLBACK).setCallback(jsonConfig.getCallback());
                    dispatchEvent(jsEvent);
                    // Set after dispatchEvent has only posted the reply, so the script receives
                    // the data slightly later than this flag changes.
                    jsReady = true;

                } catch (JSONException e) {
                    JsEvent event = new JsEvent().setParam(new JsEvent.Param(JsEvent.ParamType.FAILURE, null)).
                            setCategory(JsEvent.EventCategory.CALLBACK).setCallback(jsonConfig.getCallback());
                    dispatchEvent(event);
                    loadError = true;
                }
            }

            @Override
            public void closeWebview2(final JsonConfig jsonConfig) {
                // Only releases the native video; the view itself stays attached.
                BackgroundExecutor.execute(new SafeRunnable() {

                    @Override
                    public void safelyRun() {
                        if (jsVideoBridge != null) jsVideoBridge.release();
                    }
                });
            }
        });
        // WebView makes injected objects visible to script only from the next page load, so the
        // bridge must be added before loadUrl.
        addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[0], 10));
        loadUrl(adModel.getTemplate().getUrl());
    }

    /**
     * Ignores null events. Posting is needed because callers include bridge and
     * background-executor threads, while WebView calls must run on its own thread; the event JSON
     * is wrapped between two fixed script fragments.
     */
    public void dispatchEvent(final JsEvent event) {
        if (event != null) {
            handler.post(new SafeRunnable() {

                @Override
                public void safelyRun() {
                    evaluateJavascript(StringDecoder.decode(new byte[0], 189) + event.toJsonString()
                            + StringDecoder.decode(new byte[0], 228), null);
                }
            });
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onVideoPrepared() {
        // Prepared and start events report position 0 rather than the stored position.
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.PREPARED, 0L).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onProgress(long position, long duration) {
        // Stored before anything else so later pause, error and completion events report the
        // latest position.
        this.position = position;
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.PLAYING, position).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
        // Fires at most once per requestVideoCallback. For example, with a trigger time of 5000,
        // progress at 4900 returns here, progress at 5000 fires, and progress at 6000 returns
        // because endFired is set.
        if (endFired || endCallback == null || triggerTime <= 0 || position < triggerTime) {
            return;
        }

        endFired = true;
        JsEvent event = new JsEvent().setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, null)).
                setCallback(endCallback).setCategory(JsEvent.EventCategory.CALLBACK);
        dispatchEvent(event);
    }

    @Override
    public void onVideoError(int what, int extra, String message) {
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.ERROR, position).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoResume() {
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.PLAYING, position).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoPause() {
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.PAUSED, position).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoCompletion() {
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.COMPLETED, position).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoStart() {
        if (videoCallback != null) {
            JsEvent event = new JsEvent().setCategory(JsEvent.EventCategory.CALLBACK).
                    setParam(new JsEvent.Param(JsEvent.ParamType.SUCCESS, new JsEvent.EventItem(JsEvent.EventKind.PLAYING, 0L).toJson()));
            event.setCallback(videoCallback);
            dispatchEvent(event);
        }
    }

    /**
     * Passing null makes play, pause and release requests from script do nothing.
     */
    public void setJSVideoBridge(VideoJsCallback jsVideoBridge) {
        this.jsVideoBridge = jsVideoBridge;
    }

    public void setOnAdsConvertListener(AdsConvertListener listener) {
        this.convertListener = listener;
    }
}
