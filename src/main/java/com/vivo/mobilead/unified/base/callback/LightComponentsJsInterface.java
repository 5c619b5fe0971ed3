/*
 * Stores the context, web view and listener passed to its constructor in final fields, so each
 * instance stays bound to one page's web view and listener.
 */
package com.vivo.mobilead.unified.base.callback;

import android.content.Context;
import android.webkit.WebView;

/**
 * The object a light-components page reaches through its JavaScript interface.
 */
public class LightComponentsJsInterface {
    private final Context context;
    private final WebView webView;
    private final LightComponentsListener listener;

    public LightComponentsJsInterface(Context context, WebView webView, LightComponentsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }
}
