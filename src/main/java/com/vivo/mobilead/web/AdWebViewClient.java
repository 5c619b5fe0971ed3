/*
 * Decides, for each navigation in an ad's WebView, whether the WebView loads the URL itself or
 * this client takes it over. Both platform overloads of shouldOverrideUrlLoading feed one handler,
 * so string URLs and request objects are judged the same way.
 */
package com.vivo.mobilead.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.ad.model.AdModel;

/**
 * WebViewClient of an ad's pages: http(s) pages stay in the WebView; another scheme (an app's
 * deep link) is opened by an app when the ad's web config allows it (1), and dropped otherwise.
 */
public class AdWebViewClient extends WebViewClient {
    /**
     * Only this exact value of webConfig lets non-web links go to other apps; any other value
     * drops them.
     */
    public static final int CONFIG_OPEN_DEEPLINK = 1;

    private final Context context;
    private final int webConfig;

    public AdWebViewClient(Context context, WebView webView, View clickView, int webConfig, boolean smart) {
        this(context, webView, clickView, webConfig, smart, null);
    }

    public AdWebViewClient(Context context, WebView webView, View clickView, int webConfig, boolean smart,
                           AdModel adModel) {
        this.context = context;
        this.webConfig = webConfig;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(Uri.parse(url));
    }

    /**
     * Returning false lets the WebView load the page; returning true tells it the client took the
     * URL, so a non-web link never loads inside the WebView whether or not an app opened it. For
     * example, a market: link with webConfig 0 returns true and nothing opens.
     */
    private boolean handleUrl(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (uri != null && webConfig == CONFIG_OPEN_DEEPLINK) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because the stored context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return true;
    }
}
