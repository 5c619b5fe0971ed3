/*
 * Shows an ad's web page in a transparent WebView that is brought to the front.
 * setLightComponentsListener() exposes a JavaScript interface bound to the listener. loadAd()
 * installs an AdWebViewClient that reports load errors, then loads the URL. The model is kept in a
 * field, and the error handler reads that field when an error arrives.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.vivo.ad.model.AdMaterial2;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.LightComponentsJsInterface;
import com.vivo.mobilead.unified.base.callback.LightComponentsListener;
import com.vivo.mobilead.util.ReportUtil;
import com.vivo.mobilead.web.AdWebViewClient;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AdWebView extends CommonWebView implements S9View {
    private AdModel adModel;
    private String jsBridgeName = StringDecoderA.decode(new byte[]{}, 150);
    private String errorPageUrl = StringDecoderB.decode(new byte[]{-99}, 169);
    private String fallbackUrl = StringDecoderA.decode(new byte[]{}, 62);
    private LightComponentsListener listener;

    public AdWebView(Context context) {
        super(context, false);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        bringToFront();
    }

    /**
     * Adds the interface only for a non-null listener. A null listener clears the field but leaves
     * any interface added earlier in place. Call this before loadAd(), because a WebView exposes
     * newly added interfaces to pages loaded after the call.
     */
    public void setLightComponentsListener(LightComponentsListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            WebView webView = this;
            webView.addJavascriptInterface(new LightComponentsJsInterface(getContext(), this, this.listener)
                    , StringDecoderA.decode(new byte[]{}, 54));
        }
    }

    /**
     * The model is stored before the null check, so a null model replaces the previous one and
     * ends the call. No client is set and nothing is loaded.
     */
    public void loadAd(AdModel adModel, String url) {

        this.adModel = adModel;

        if(adModel == null){
            return;
        }
        AdMaterial2 material = adModel.getAdMaterial2();
        if(material != null){
            // Copies the material's cookie flag into the inherited field before the client is
            // built. Without material, the field keeps its earlier value.
            isCookieAccess = material.isCookieAccess();
        }
        AdWebViewClient webViewClient = new AdWebViewClient(getContext(), this, this, adModel.getWebClientConfig(), false, adModel){
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // report with the model held when the error arrives
                ReportUtil.reportError(AdWebView.this.adModel, url, 1, 1);
            }
        };
        // The client is set before loadUrl(), so the first load and its errors already go through
        // it.
        setWebViewClient(webViewClient);
        loadUrl(url);
    }
}
