/*
 * Robolectric tests for WebPageView: the views it builds in an activity, what onDestroy tells the
 * game's login or pay callback, and how its WebViewClient treats a foreign link and a failed
 * sub-resource. Each test resets the SDK singletons, creates a fresh Activity and initialises
 * AccountManager. open() then builds a page and runs onCreate, which adds a layout to the
 * activity's content view. The layout holds the WebView first and the reload notice second. The
 * tests use mode "0" for the login page and "1" for the pay page. Callbacks are registered before
 * the page opens, so they are in place when onDestroy runs.
 */
package com.vivo.unionsdk.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.pay.PayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's web page (login / pay): its screen, and what closing it tells the game.
 * The page's parameter keys are hidden strings, read as "", so one value sets both the mode and the url.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageViewTest {

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears singleton state left by earlier tests, so callbacks registered there cannot
        // receive this test's events.
        TestSupport.resetSingletons(app);
        // create() runs the activity's onCreate, giving the page a content view to attach its
        // layout to.
        activity = Robolectric.buildActivity(Activity.class).create().get();
        AccountManager.getInstance().init(app, new VivoConfigInfo());
    }

    /**
     * A single map entry is enough to drive the page, as the class comment explains. onCreate is
     * called here because the views exist only after it.
     */
    private WebPageView open(String mode) {
        Map<String, String> params = new HashMap<>();
        params.put("", mode);
        WebPageView page = new WebPageView(activity, params);
        page.onCreate();
        return page;
    }

    @Test
    public void showsAWebViewAndClosingTheLoginPageCancelsTheLogin() {
        // Records which account callbacks fire, in order; onDestroy should add exactly one entry.
        final List<String> events = new ArrayList<>();
        AccountManager.getInstance().registerCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                events.add("login");
            }

            @Override
            public void onVivoAccountLogout(int reason) {
                events.add("logout");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                events.add("cancel");
            }
        });
        WebPageView page = open("0");
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of the content root is the layout the page added.
        ViewGroup layout = (ViewGroup) root.getChildAt(0);
        assertNotNull(layout);
        assertTrue(layout.getChildAt(0) instanceof WebView);
        assertEquals("the reload notice starts hidden", View.GONE, layout.getChildAt(1).getVisibility());

        page.onDestroy();

        // singletonList checks that cancel fired once, with no login or logout.
        assertEquals(Collections.singletonList("cancel"), events);
    }

    @Test
    public void closingThePayPageReportsThePayAsNotDone() {
        final List<Integer> codes = new ArrayList<>();
        // Starts a pay with a fixed order so PayManager holds a callback; the lambda records each
        // result code it gets.
        PayManager.getInstance().pay(activity, new VivoPayInfo.Builder().setCpOrderNo("cp-1").setOrderAmount("100")
                .setTransNo("t-1").build(), (code, result) -> codes.add(code));
        WebPageView page = open("1");

        page.onDestroy();

        // Closing the page without a result reports -1, exactly once.
        assertEquals(Collections.singletonList(-1), codes);
    }

    @Test
    public void aLinkToAnotherHostIsNotLoaded() {
        open("0");
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        WebView webView = (WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);

        // Returning true from shouldOverrideUrlLoading tells the WebView not to load the URL
        // itself, so another host never gets loaded.
        assertTrue("the web view must not go on to load it",
                shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://other.example/page"));
    }

    @Test
    public void anImageThatFailsLeavesTheLoadedPageShown() {
        open("0");
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) layout.getChildAt(0);
        // Robolectric records this as the last loaded URL, which the final check compares against.
        webView.loadUrl("https://127.0.0.1/page");
        // isForMainFrame returning false marks this as a sub-resource of the page, not the page
        // itself.
        WebResourceRequest image = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse("https://127.0.0.1/logo.png");
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };

        // The error object is null, so the test covers the sub-resource case without any error
        // details.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, image, null);

        // The last loaded URL is unchanged, so no error page or reload replaced the page.
        assertEquals("https://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        assertEquals("the reload notice stays hidden", View.GONE, layout.getChildAt(1).getVisibility());
    }
}
