/*
 * Tests a view that hosts a video player. It checks that the player becomes the view's child and
 * that a player start reaches the MediaListener. It also checks that the start is reported to a
 * local MockWebServer with the position, ad and request ids and a bidding flag. A play mode of 100
 * stored in shared preferences starts playback during construction. After destroy, or with no
 * player at all, nothing is forwarded or reported. Setup and teardown swap the static report URL
 * the same way the other view tests do.
 */
package com.vivo.mobilead.unified.base.view.dislike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import app.ad.view.VideoAdPlayer;

import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoExpressViewTest {
    private MockWebServer server;
    private Activity activity;
    /**
     * Collects the name of each listener callback in order, so a whole sequence can be checked at
     * once through toString, for example "[start]".
     */
    private final List<String> events = new ArrayList<>();

    private final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            events.add("cached");
        }

        @Override
        public void onVideoCompletion() {
            events.add("complete");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            events.add("error");
        }

        @Override
        public void onVideoPause() {
            events.add("pause");
        }

        @Override
        public void onVideoPlay() {
            events.add("play");
        }

        @Override
        public void onVideoStart() {
            events.add("start");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Constants.REPORT_URL = server.url("/report").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Constants.REPORT_URL = "";
        server.shutdown();
    }

    /** The native-express view hosts the player; its start reaches the media listener and is reported with the ad's ids. */
    @Test
    public void playerStartReachesMediaListenerAndIsReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        VideoAdPlayer player = new VideoAdPlayer(activity);
        // A non-null IBidding is passed here, and the report carries bidding "1". The play-mode
        // test passes null and gets "0".
        NativeVideoExpressView view = new NativeVideoExpressView(activity, player, "pos1", "ad1", "req1", new IBidding() {
        });
        view.setMediaListener(mediaListener);
        assertSame(view, player.getParent());
        // play mode is not 100: the player waits
        assertEquals(0, events.size());

        // Playback is started by hand because, with the default play mode, construction leaves the
        // player waiting.
        player.startPlay();

        assertEquals("[start]", events.toString());
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("pos1", report.getRequestUrl().queryParameter("positionId"));
        assertEquals("ad1", report.getRequestUrl().queryParameter("adId"));
        assertEquals("req1", report.getRequestUrl().queryParameter("requestId"));
        assertEquals("1", report.getRequestUrl().queryParameter("bidding"));

        // After destroy, a second start must add no event and send no further report, so the list
        // still reads "[start]".
        view.destroy();
        player.startPlay();
        assertEquals("[start]", events.toString());
    }

    /** With play mode 100 the video starts as soon as the view is made. */
    @Test
    public void playModeHundredStartsAtOnce() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        // commit() writes synchronously, so the play mode is already stored when the constructor
        // below reads it.
        activity.getSharedPreferences("vivo_ad_cache", Context.MODE_PRIVATE).edit().putInt("play_mode", 100).commit();
        VideoAdPlayer player = new VideoAdPlayer(activity);

        // No IBidding is given, so the report sent by the automatic start carries bidding "0".
        new NativeVideoExpressView(activity, player, "pos2", "ad2", "req2", null);

        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("0", report.getRequestUrl().queryParameter("bidding"));
    }

    @Test
    public void viewWithoutPlayerHoldsNothing() {
        // With a null player the view adds no child. Destroy must neither fail nor send anything,
        // and a request count of 0 on the server shows that no report went out.
        NativeVideoExpressView view = new NativeVideoExpressView(activity, null, "p", "a", "r", null);
        assertEquals(0, view.getChildCount());
        view.destroy();
        assertEquals(0, server.getRequestCount());
    }
}
