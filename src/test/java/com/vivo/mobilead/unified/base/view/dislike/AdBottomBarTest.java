/*
 * Tests the bottom info bar of an ad. One test builds the info strip and follows a dislike link
 * through to the report request and the dislike dialog; the other checks that the close button
 * reaches its listener. Setup points the static Constants.REPORT_URL at a local MockWebServer so
 * the report can be captured. Teardown clears that URL again so the static value does not carry
 * over into later tests.
 */
package com.vivo.mobilead.unified.base.view.dislike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.DislikeDialog;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.unified.base.AdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AdBottomBarTest {
    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system choose a free port on the loopback address, so parallel runs do
        // not collide.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // This is set before any bar exists, so every report made during the test goes to the mock
        // server's /report path.
        Constants.REPORT_URL = server.url("/report").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Constants.REPORT_URL = "";
        server.shutdown();
    }

    /** The info strip shows the app's info and three dislike links; a link reports the dislike and opens the dialog on its page. */
    @Test
    public void dislikeLinkReportsAndOpensDialogOnItsPage() throws Exception {
        // One 200 response is queued so the dislike report gets an answer.
        server.enqueue(new MockResponse().setResponseCode(200));
        AdAppInfo appInfo = new AdAppInfo();
        appInfo.setPrimaryInfo("Developer A");
        AdModel ad = new AdModel();
        ad.setAppInfo(appInfo);
        AdParams params = new AdParams();
        params.setSourceAppend("media");
        // Built as an anonymous subclass with nothing overridden.
        AdBottomBar bar = new AdBottomBar(activity) {
        };
        bar.bind(ad, params);

        // The "feed" passed here is what the report later carries as its source parameter.
        LinearLayout strip = bar.createInfoLayout(ad, true, "feed", 300, 300, Color.GRAY, false);

        // info, split, then link 0, split, link 1, split, link 2
        assertEquals(7, strip.getChildCount());
        assertEquals("Developer A", ((TextView) strip.getChildAt(0)).getText().toString());
        // Index 6 is the third dislike link, following the layout listed in the comment above.
        strip.getChildAt(6).performClick();

        // takeRequest waits up to 5 s and returns null on timeout, so a report that was never sent
        // fails at assertNotNull instead of hanging.
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("dislike", report.getRequestUrl().queryParameter("event"));
        assertEquals("feed", report.getRequestUrl().queryParameter("source"));
        // ShadowDialog.getLatestDialog returns the dialog most recently shown under Robolectric.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DislikeDialog);
        assertTrue(dialog.isShowing());
        // The first child of the dialog's content frame holds its pages. Page 0 being gone and
        // page 2 being visible shows that the third link opened the dialog on its own page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(2).getVisibility());
    }

    /** The close button hands its tap to the close listener. */
    @Test
    public void closeButtonCallsCloseListener() {
        AdBottomBar bar = new AdBottomBar(activity) {
        };
        final View[] closed = new View[1];
        bar.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closed[0] = v;
            }
        });

        View close = bar.createCloseButton(false);
        close.performClick();

        // View does not override equals, so this checks that the listener got the very button that
        // was clicked.
        assertEquals(close, closed[0]);
    }
}
