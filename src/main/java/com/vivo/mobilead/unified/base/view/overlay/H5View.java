/*
 * Hosts one WebView that shows an ad's landing page and reports loading to an H5WebCallback.
 * setData() must come before loadPage(), which installs a new AdWebViewClient and starts the load.
 * onPause and onResume pass through to the WebView, and destroy() must be the last call.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.web.AdWebViewClient;

/**
 * An ad's H5 landing page in a WebView. setData() gives the page; loadPage() loads it and
 * tells the H5WebCallback how loading goes.
 */
public class H5View extends FrameLayout {
    private final CommonWebView webView;
    private H5WebCallback webCallback;
    private AdModel adModel;
    private String url;
    private BackUrlInfo backUrlInfo;
    private boolean smartH5;
    private int from;
    private int preloadFlag;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so a page that failed does not also
     * report success when it finishes.
     */
    private boolean loadFailed;

    public H5View(Context context) {
        super(context);
        webView = new CommonWebView(context, false);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSmartH5(boolean smartH5) {
        this.smartH5 = smartH5;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPreloadFlag(int preloadFlag) {
        this.preloadFlag = preloadFlag;
    }

    public void setWebCallback(H5WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    public void setData(AdModel adModel, String url, BackUrlInfo backUrlInfo, int replaceTitlePolicy, int interactionType) {
        this.adModel = adModel;
        this.url = url;
        this.backUrlInfo = backUrlInfo;
    }

    public void loadPage() {
        // A null or empty url reports the error "no page" and loads nothing.
        if (TextUtils.isEmpty(url)) {
            if (webCallback != null) {
                webCallback.onLoadError("no page");
            }
            return;
        }
        // Without an ad, the client gets web config 0.
        int webConfig = adModel == null ? 0 : adModel.getWebConfig();
        // Each call installs a new client that replaces the previous one, so the callbacks follow
        // the latest load.
        webView.setWebViewClient(new AdWebViewClient(getContext(), webView, this, webConfig, smartH5, adModel) {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                loadFailed = false;
                if (webCallback != null) {
                    webCallback.onLoadStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // WebView calls onPageFinished even after an error, and this flag keeps a failed
                // load from being reported as a success.
                if (webCallback != null && !loadFailed) {
                    webCallback.onLoadSuccess();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The superclass runs first; then the error's description is passed to the
                // callback as its message.
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                if (webCallback != null) {
                    webCallback.onLoadError(description);
                }
            }
        });
        webView.loadUrl(url);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void destroy() {
        // The WebView is detached from this layout before it is destroyed.
        removeView(webView);
        webView.destroy();
    }
}
