/*
 * Checks that AdWebView loads an ad's light-components page and sets up how the page is handled.
 * The URL goes to the WebView, the ad's material switches cookies off, a
 * LightComponentsJsInterface is installed and a WebViewClient decides which links stay in the
 * view. Robolectric's ShadowWebView records the loaded URL, the interfaces and the client, so
 * nothing is fetched from port 1. A null ad must load nothing.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.vivo.ad.model.AdMaterial2;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.LightComponentsJsInterface;
import com.vivo.mobilead.unified.base.callback.LightComponentsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {

    /** The light-components page of an ad is loaded, with its JS interface and the ad's cookie policy. */
    @Test
    public void lightComponentsPageIsLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWebView webView = new AdWebView(activity);
        webView.setLightComponentsListener(new LightComponentsListener() {
        });
        AdModel ad = new AdModel();
        AdMaterial2 material = new AdMaterial2();
        // With cookie access false on the material, CookieManager must refuse cookies once loadAd
        // has run.
        material.setCookieAccess(false);
        ad.setMaterial(material);

        webView.loadAd(ad, "http://127.0.0.1:1/light.html");

        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://127.0.0.1:1/light.html", shadow.getLastLoadedUrl());
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertTrue(shadow.getJavascriptInterface("") instanceof LightComponentsJsInterface);
        WebViewClient client = shadow.getWebViewClient();
        assertNotNull(client);
        // a page link stays in the WebView; a deep link is not followed without the ad's leave
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://127.0.0.1/next"));
        // Returning true means the view handles the market link itself; the next assertion checks
        // that no Activity is started for it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noAdLoadsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWebView webView = new AdWebView(activity);
        // A null ad leaves the shadow with no last loaded URL.
        webView.loadAd(null, "http://127.0.0.1:1/light.html");
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
