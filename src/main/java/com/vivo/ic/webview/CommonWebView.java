package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The SDK's WebView: scripts and DOM storage on; whether pages may keep cookies
 * (third-party ones included) follows isCookieAccess when a page is loaded.
 */
public class CommonWebView extends WebView {
    protected boolean isCookieAccess;

    public CommonWebView(Context context, boolean openFlag) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(isCookieAccess);
        cookieManager.setAcceptThirdPartyCookies(this, isCookieAccess);
        super.loadUrl(url);
    }
}
