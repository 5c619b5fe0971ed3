/*
 * Tests the WebView that shows an ad's H5 template. loadAd loads the template URL, turns on cookie
 * access when the ad's config allows it, and exposes a JsBridge to the page. The tests call bridge
 * methods directly, as the page would. They check the results: track requests reaching a local
 * MockWebServer, JavaScript evaluated back into the page (seen through ShadowWebView), and calls
 * to the convert listener. Ads without settings, without a template, and a null ad are also
 * covered.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.CookieManager;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdTemplate;
import com.vivo.mobilead.model.AdExposureConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds an ad whose template URL and track URL both point at the local server, with template
     * data whose title is "game" and cookie access turned on.
     */
    private AdModel adModel() {
        AdModel ad = new AdModel();
        AdTemplate template = new AdTemplate();
        template.setUrl(server.url("/template.html").toString());
        template.setAdData("{\"title\":\"game\"}");
        ad.setTemplate(template);
        AdConfig config = new AdConfig();
        config.setCookieAccessEnabled(true);
        ad.setAdConfig(config);
        ad.getTrackUrls().add(server.url("/track").toString());
        return ad;
    }

    private static String message(JSONObject params) throws Exception {
        // the message keys are hidden strings that come back "": the page's fields sit under ""
        return new JSONObject().put("", params).toString();
    }

    /** The H5 template page is loaded, and a track the page sends through the bridge reaches the ad's track address. */
    @Test
    public void templatePageLoadsAndPageTrackReachesServer() throws Exception {
        // One response is queued for the track request the bridge call triggers.
        server.enqueue(new MockResponse().setResponseCode(200));
        AdWebView webView = new AdWebView(activity, false);
        AdModel ad = adModel();

        webView.loadAd(ad, "tag1");

        ShadowWebView shadow = shadowOf(webView);
        // ShadowWebView records the URL passed to loadUrl without fetching a page, which is why
        // the tests call the bridge by hand below.
        assertEquals(ad.getTemplate().getUrl(), shadow.getLastLoadedUrl());
        // Checks that the cookie access enabled in adModel reached the CookieManager.
        assertTrue(CookieManager.getInstance().acceptCookie());
        // Fetches the bridge object that the view registered with the WebView for the page to
        // call.
        JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("");
        assertNotNull(bridge);

        // Sends the page's track message with the value "click". The request should go to the ad's
        // /track address with the tag given to loadAd, here "tag1".
        bridge.sendTrack(message(new JSONObject().put("", "click")));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/track", request.getRequestUrl().encodedPath());
        assertEquals("tag1", request.getRequestUrl().queryParameter("tag"));
    }

    /** The page asks for the ad data and gets it back through its callback; video events go to the registered callback. */
    @Test
    public void adDataAndVideoEventsAreSentToPage() throws Exception {
        AdWebView webView = new AdWebView(activity, false);
        webView.loadAd(adModel(), "tag");
        ShadowWebView shadow = shadowOf(webView);
        JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("");

        bridge.getAdsData(new JSONObject().put("", "cb").toString());
        // Idles the looper so any reply the view posts to the main thread is evaluated before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The evaluated script is JSON naming the page's callback and holding the template's ad
        // data under param.data, so the title "game" comes back nested there.
        JSONObject sent = new JSONObject(shadow.getLastEvaluatedJavascript());
        assertEquals("cb", sent.getString("callback"));
        assertEquals("game", sent.getJSONObject("param").getJSONObject("data").getJSONObject("").getString("title"));
        // Asking for ad data alone must not mark the page as ready.
        assertFalse(webView.isPageReady());

        // Registers "video" as the page callback for video state. The progress of 3000 of 15000 ms
        // is then sent to it with position 3000.
        bridge.registerVideoStateChange(new JSONObject().put("", "video").toString());
        webView.onVideoProgress(3000L, 15000L);
        shadowOf(Looper.getMainLooper()).idle();
        sent = new JSONObject(shadow.getLastEvaluatedJavascript());
        assertEquals("video", sent.getString("callback"));
        assertEquals(3000L, sent.getJSONObject("param").getJSONObject("data").getLong("position"));
    }

    /** An ad whose settings were never set still loads its template page. */
    @Test
    public void adWithoutSettingsLoadsItsPage() {
        AdModel ad = new AdModel();
        // Reuses a template but sets no AdConfig, so loading must not depend on the ad's settings.
        ad.setTemplate(adModel().getTemplate());
        AdWebView webView = new AdWebView(activity, false);

        webView.loadAd(ad, "tag");

        assertEquals(ad.getTemplate().getUrl(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void adWithoutTemplateIsNotLoaded() {
        AdWebView webView = new AdWebView(activity, false);
        webView.loadAd(new AdModel(), "tag");
        // Neither an ad without a template nor a null ad may load any URL.
        webView.loadAd(null, "tag");
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    /** The page's conversion call reaches the convert listener with the WebView as the clicked view. */
    @Test
    public void pageConversionReachesListener() throws Exception {
        AdWebView webView = new AdWebView(activity, false);
        webView.loadAd(adModel(), "tag");
        final AdExposureConfig[] got = new AdExposureConfig[1];
        final Boolean[] ok = new Boolean[1];
        // The latch lets the test wait up to 5 s in case the listener is called off the test
        // thread.
        final java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        webView.setOnAdsConvertListener(new AdWebView.AdsConvertListener() {
            @Override
            public void onAdsConvert(boolean success, AdExposureConfig config) {
                ok[0] = success;
                got[0] = config;
                latch.countDown();
            }
        });
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("");

        // An empty params object is enough for the conversion to be reported as successful.
        bridge.adsConvert(message(new JSONObject()));

        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertTrue(ok[0]);
        // The config names the WebView itself as the view that was clicked.
        assertEquals(webView, got[0].view);
    }
}
