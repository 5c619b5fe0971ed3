/*
 * Hosts a full-screen WebView page that an SDK host activity shows for web-based account login and
 * payment flows. onCreate builds the views, configures the WebView, reads the mode and start URL
 * from the page parameters, and loads the page. Every navigation records its target in targetUrl,
 * and most JsBridge calls run only when isAllowedUrl accepts that target. When the page is
 * destroyed, handleModeChange sends a cancel notice if the login or payment it was opened for
 * never finished. After that, the WebView is torn down.
 */
package com.vivo.unionsdk.cookie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.sdkplugin.PluginUpdateManager;
import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.account.AccountCookieManager;
import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.ui.BasePage;
import com.vivo.unionsdk.utils.DensityUtil;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class WebPageView extends BasePage {
    private ProgressBar progressBar;
    private WebView webView;
    private TextView messageView;
    /**
     * Stays -1 unless the page parameters hold an integer; 0 marks a login page and 1 a payment
     * page for handleModeChange.
     */
    private int mode = -1;
    /**
     * Set by JsBridge.clearHistory for a nonzero delay and consumed by the next
     * doUpdateVisitedHistory callback.
     */
    private boolean historyClearPending;
    /**
     * Written on the UI thread during navigation and read by JsBridge methods, which WebView runs
     * on a background thread, so the field is volatile.
     */
    private volatile String targetUrl;
    /**
     * Set once the page reports a login through the bridge, so onDestroy does not also send a
     * cancelled-login result.
     */
    private boolean loggedIn;
    private String currentUrl;
    private boolean killProcessOnBack = false;

    public WebPageView(Activity activity, Map<String, String> params) {
        super(activity, params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android only accepts a window feature request before content is set, so this must stay
        // ahead of buildLayout, which calls setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // buildLayout creates webView, and configureWebView dereferences it, so the two calls keep
        // this order.
        buildLayout();
        configureWebView();

        // The mode is stored before loading, so a page closed early still knows which flow to
        // cancel in onDestroy.
        setMode(params.get(StringDecoderB.decode(new byte[]{}, 245)));
        loadPage(params.get(StringDecoderA.decode(new byte[]{}, 206)));

        String killProcStr = params.get(StringDecoderB.decode(new byte[]{}, 64));
        if (!TextUtils.isEmpty(killProcStr)) {
            // Boolean.parseBoolean returns true only for "true", ignoring case; any other value,
            // including null, leaves the flag false.
            killProcessOnBack = Boolean.parseBoolean(params.get(StringDecoderA.decode(new byte[]{}, 234)));
        }
    }

    /**
     * Stacks the WebView, a full-size white error message and a 2dp progress strip in one
     * RelativeLayout. Later children draw above earlier ones, so the message and progress strip
     * cover the page.
     */
    private void buildLayout() {
        Window window = getWindow();
        // Resizing for the soft keyboard keeps web form fields visible while typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout rl = new RelativeLayout(activity);

        webView = new WebView(activity);
        rl.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        messageView = new TextView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(messageView, params);
        messageView.setText(StringDecoderB.decode(new byte[]{}, 122));
        messageView.setBackgroundColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        // The message stays hidden until a main-frame load fails; see onReceivedError.
        messageView.setVisibility(View.GONE);

        // 按任意键重新加载页面
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no error shown, returning false hands touches on to the WebView as usual.
                if (messageView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        messageView.setVisibility(View.GONE);
                        if (null != webView) {
                            webView.reload();
                        }
                        break;
                    default:
                        break;
                }

                // While the error message is visible, every touch is consumed. Only the finger
                // lift hides the message and reloads, so one tap triggers one reload.
                return true;
            }
        });


        // 进度条
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        ViewGroup.LayoutParams progressParam =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(activity, 2.0F));
        rl.addView(progressBar, progressParam);
        activity.setContentView(rl);
    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName(StringDecoderB.decode(new byte[]{}, 79));
        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(true);
        // This later call replaces the LOAD_DEFAULT mode set above, so LOAD_NO_CACHE is the mode
        // in effect.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.removeJavascriptInterface(StringDecoderB.decode(new byte[]{}, 147));
        webView.removeJavascriptInterface(StringDecoderB.decode(new byte[]{}, 49));
        webView.removeJavascriptInterface(StringDecoderA.decode(new byte[]{}, 84));
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Clearing here rather than right away drops the history that includes the entry
                // just recorded. For example, after a login page redirects, Back no longer returns
                // to it.
                if (historyClearPending && null != webView) {
                    historyClearPending = false;
                    webView.clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LOG.d(StringDecoderA.decode(new byte[]{}, 166), StringDecoderA.decode(new byte[]{}, 65) + url);
                // Hides the bar at the end of each page load. onPageStarted shows it again, and
                // onProgressChanged fills it from 0 to 100.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed subresources such as images are ignored; only a failed top-level page
                // swaps in the replacement address and shows the tap-to-reload message.
                if (!request.isForMainFrame()) {
                    return;
                }
                view.loadUrl(StringDecoderA.decode(new byte[]{}, 99));
                messageView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets WebView handle the load itself.
                if (null == url) {
                    return false;
                }

                LOG.d(StringDecoderB.decode(new byte[]{}, 148), StringDecoderA.decode(new byte[]{}, 83) + url);

                if (URLUtil.isNetworkUrl(url)) {
                    // Network URLs rejected by UrlChecker are swallowed: returning true with no
                    // load keeps the current page.
                    if (!UrlChecker.isAllowedUrl(url)) {
                        LOG.e(StringDecoderB.decode(new byte[]{}, 118), StringDecoderB.decode(new byte[]{}, 53));
                        return true;
                    }
                    // Recording the target before loading means JsBridge checks judge the page
                    // being navigated to, not the one just left.
                    targetUrl = url;
                    String viewUrl = view.getUrl();
                    LOG.d(StringDecoderB.decode(new byte[]{}, 158), StringDecoderB.decode(new byte[]{}, 174) + viewUrl);
                    // On a first load there is no current page, so the request goes out without
                    // the extra header.
                    if (TextUtils.isEmpty(viewUrl)) {
                        view.loadUrl(url);
                    } else {
                        HashMap<String, String> headerMap = new HashMap<String, String>();
                        try {
                            viewUrl = UrlHelpers.getPureUrl(view.getUrl());
                            // The header carries the current page address after
                            // UrlHelpers.getPureUrl strips it. If that throws, the load goes ahead
                            // with no header.
                            headerMap.put(StringDecoderB.decode(new byte[]{}, 88), viewUrl);
                            view.loadUrl(url, headerMap);
                        } catch (Exception e) {
                            LOG.d(StringDecoderA.decode(new byte[]{}, 96), StringDecoderA.decode(new byte[]{}, 232), e);
                            view.loadUrl(url);
                        }
                    }
                    return true;
                }

                // Any non-network scheme is handed to another app through an Intent with this
                // action. A failure to start it, such as no matching handler, is only logged, and
                // the WebView never tries to load that URL.
                String action = StringDecoderA.decode(new byte[]{}, 170);
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(action, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    LOG.d(StringDecoderA.decode(new byte[]{}, 231), e.getMessage());
                }

                // Returning true for every non-null URL means this client, not WebView, decides
                // all navigation.
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                progressBar.setProgress(i);
                super.onProgressChanged(webView, i);
            }
        });

        // Downloads are handed to the external browser. If the download URL is the page now shown,
        // going back leaves the WebView on the previous page instead of an empty one.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Helpers.openByBrowser(activity, url);
                if (TextUtils.equals(url, webView.getUrl())) {
                    webView.goBack();
                }
            }
        });
    }

    /**
     * 加载cookie，加载url
     */
    public void loadPage(String url) {
        // An empty URL is ignored, leaving the page blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 非法地址处理
        if (!isAllowedUrl(url)) {
            if (null != webView) {
                webView.removeJavascriptInterface(StringDecoderA.decode(new byte[]{}, 252));
            }
            return;
        }

        if (null != webView) {
            // The bridge is added only for an accepted URL and before loadUrl, so the page sees it
            // on its first load.
            webView.addJavascriptInterface(new JsBridge(), StringDecoderB.decode(new byte[]{}, 26));
            HashMap<String, String> header = new HashMap<String, String>();
            header.put(StringDecoderB.decode(new byte[]{}, 162), StringDecoderA.decode(new byte[]{}, 37));
            // The extra query parameter goes into the URL itself. currentUrl keeps that augmented
            // form, which onVivoAccountLogout uses later to set cookies again.
            url = UrlHelpers.appendParams(url, header);
            currentUrl = url;
            // Cookies are set before loadUrl so the first request already carries them.
            CookieHelper.setCookieParams(activity, currentUrl);
            targetUrl = currentUrl;
            webView.loadUrl(currentUrl);
        }
    }

    private void setMode(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                // For example, "1" gives mode 1 and "abc" throws, is logged, and leaves mode at
                // -1.
                mode = Integer.valueOf(value);
            }
        } catch (NumberFormatException ex) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 73), ex.toString());
        }
    }

    @Override
    public boolean onBackPressed() {
        // 作代理到 WebView 中处理
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (killProcessOnBack) {
            Helpers.killCurrentProcess();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The cancel notice goes out before the WebView is destroyed, while activity is still
        // valid for PayManager.
        handleModeChange();
        // 页面销毁，释放WebView资源
        if (null != webView) {
            webView.clearHistory();
            webView.removeAllViews();
            ViewGroup parent = (ViewGroup) webView.getParent();
            // The WebView is detached from its parent before destroy(). Afterwards webView is
            // null, so the null checks in callbacks and bridge methods skip their work.
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void handleModeChange() {
        // Example: a page opened with mode "0" and closed before the login bridge call reports
        // result code 1 with no account info.
        if (mode == 0) {
            if (!loggedIn) {
                // 未登录操作，取消登录流程
                AccountManager.getInstance().notifyLoginResult(1, null, -1);
            }
        } else if (mode == 1) {
            // A payment page closed while PayManager still reports a payment in progress ends that
            // payment through onPayFinished.
            if (PayManager.getInstance().isPaying()) {
                // 页面直接关闭，取消支付
                PayManager.getInstance().onPayFinished(activity);
            }
        }
    }

    /**
     * Rejects an empty address, any non-http(s) scheme, any URL with user info before the host,
     * and any host containing a given substring. It returns true only when the host ends with an
     * entry of allowedHost.
     */
    private boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        String[] allowedHost = new String[]{};
        Uri uri = Uri.parse(url);
        if (null != uri.getUserInfo()) {
            return false;
        }
        String host = uri.getHost();
        LOG.d(StringDecoderA.decode(new byte[]{}, 160), StringDecoderA.decode(new byte[]{}, 211) + host);
        if (host.contains(StringDecoderB.decode(new byte[]{}, 34))) {
            return false;
        }
        for (int i = 0; i < 2; i++) {
            if (host.endsWith(allowedHost[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        switch (requestCode) {
            case 9527:
                if (grantResult.length <= 0) {
                } else if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
        }
    }

    /**
     * Exposed to page JavaScript by loadPage. Every method here except close first checks
     * targetUrl with isAllowedUrl. Errors are reported to StabilityReporter and never thrown back
     * to the script.
     */
    public class JsBridge {
        @JavascriptInterface
        public void clearAllCookie() {
            try {
                LOG.e(StringDecoderB.decode(new byte[]{}, 164), StringDecoderA.decode(new byte[]{}, 201));
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                CookieHelper.clearAllCookies();
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        /**
         * WebView runs bridge calls off the UI thread, so a zero delay posts the clear to the
         * WebView's thread. Any other value is not used as a time: 500, for instance, clears at
         * the next history update, not after 500 ms.
         */
        @JavascriptInterface
        public void clearHistory(int delay) {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                if (0 == delay) {
                    if (null != webView) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.clearHistory();
                            }
                        });
                    }
                } else {
                    // 在下一次访问记录更新时清除历史记录
                    historyClearPending = true;
                }
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void addAccountSecretParam(String param) {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                // Passes the page-supplied value to CookieHelper, which refreshes the stored
                // cookies.
                CookieHelper.refreshCookies(activity, param);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void restartPay(String orderNumber, String tradeNumber) {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                LOG.d(StringDecoderB.decode(new byte[]{}, 153), StringDecoderA.decode(new byte[]{}, 44) + orderNumber + StringDecoderB.decode(new byte[]{}, 148) + tradeNumber);
                // The order and trade numbers are only logged; resuming the payment uses just the
                // activity.
                PayManager.getInstance().resumePayment(activity);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void doAntiAddiction(String json, boolean validity) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 193), StringDecoderB.decode(new byte[]{}, 210));
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                Context applicationContext = activity.getApplicationContext();
                // The JSON and validity flag go unchanged to PluginUpdateManager, which
                // initialises with the application context so no activity reference is kept.
                PluginUpdateManager.getInstance().init(applicationContext, json, validity);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void onPayResult(int state, String orderNumber, String message) {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                PayManager.getInstance().setPayResult(state, orderNumber, message);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void onVivoAccountLogin(final String json) {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                // This is set first, so handleModeChange will not send a cancelled-login result
                // once this method has started.
                loggedIn = true;
                final String cookie = CookieHelper.getCookie(json);
                final PluginInfo accountInfo = CookieHelper.parseCookieData(json);

                // 登录成功
                AccountManager.getInstance().setLoginInfo(accountInfo);
                PluginRegistry.getInstance().registerPlugin(activity.getPackageName(), accountInfo, null);
                // Listeners are told on the UI thread, and the page closes only after the result
                // and config id are delivered.
                ThreadUtils.runOnUiThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        AccountManager.getInstance().notifyLoginResult(0, accountInfo, -1);
                        PayManager.getInstance().setConfigId(json);
                        WebPageView.this.close();
                    }

                });

                // Saving the account to local storage runs on a worker thread, so it does not
                // delay closing the page.
                ThreadUtils.runOnWorkerThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        // 本地存储账号信息
                        AccountCookieManager.getInstance(activity).saveAccountCookie(accountInfo, cookie);
                    }
                });
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void onVivoAccountLogout(int state) {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                // Only state 1 clears cookies; any other state does nothing. After clearing, the
                // cookie parameters for currentUrl are set again, so the page can still make
                // requests.
                if (state == 1) {
                    clearAllCookie();
                    if (null != webView) {
                        CookieHelper.setCookieParams(activity, currentUrl);
                    }
                }
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void close() {
            WebPageView.this.close();
        }

        @JavascriptInterface
        public String getFingerCode() {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    // An empty string means the check failed or an error occurred; otherwise the
                    // page receives the account token from UnionSdkCore.
                    return "";
                }
                return UnionSdkCore.getInstance().getAccountToken();
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
                return "";
            }
        }

        @JavascriptInterface
        public void forceKillGame() {
            try {
                if (!isAllowedUrl(targetUrl)) {
                    return;
                }
                Helpers.killCurrentProcess();
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }
    }

    @Override
    public void forcePortrait() {
        try {
            // 强制竖屏
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 46), StringDecoderB.decode(new byte[]{}, 87) + e.getMessage());
        }
    }
}
