/*
 * Checks VideoPlayerView's timer playback. Bound to an ad, the player turns the video's duration
 * from seconds into milliseconds and ticks on its own thread while its events are posted to the
 * main looper. It tells the listener of start, progress, pause, resume and completion, and after
 * completion it sends a report to Constants.REPORT_URL. setUp points that shared field at a local
 * MockWebServer so the report can be read, and tearDown sets it back to an empty string.
 */
package com.vivo.mobilead.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideo;
import com.vivo.mobilead.model.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private MockWebServer server;
    private Activity activity;
    /**
     * Filled by the listener in arrival order, so a whole run can be compared as one string.
     */
    private final List<String> events = new ArrayList<>();
    private final VideoPlayListener listener = new VideoPlayListener() {
        @Override
        public void onVideoStart() {
            events.add("start");
        }

        @Override
        public void onProgress(long position, long duration) {
            events.add(position + "/" + duration);
        }

        @Override
        public void onVideoPause() {
            events.add("pause");
        }

        @Override
        public void onVideoResume() {
            events.add("resume");
        }

        @Override
        public void onVideoCompletion() {
            events.add("end");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Constants.REPORT_URL = server.url("/report").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Constants.REPORT_URL = "";
        server.shutdown();
    }

    /** Runs the main looper while the timer's thread ticks in real time, until the event arrives. */
    private void runUntil(String event, long timeoutMs) throws InterruptedException {
        // Idles the main looper and sleeps 20 ms in turn until the event appears or time runs out;
        // a timeout does not fail here, the caller's assertions do.
        long until = System.currentTimeMillis() + timeoutMs;
        while (!events.contains(event) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The 1 s timer plays the ad's video length, tells the listener its progress, then completes, stops and reports. */
    @Test
    public void timerPlaysVideoLengthThenCompletesAndReports() throws Exception {
        // Answers the completion report with 200.
        server.enqueue(new MockResponse().setResponseCode(200));
        AdVideo video = new AdVideo();
        video.setDuration(1);
        AdModel ad = new AdModel();
        ad.setVideo(video);
        VideoPlayerView player = new VideoPlayerView(activity);
        player.setMediaCallback(listener);
        player.bindAdModel(ad);
        // One second of video becomes 1000 ms.
        assertEquals(1000, player.getDuration());

        player.startPlayback();
        runUntil("end", 5000);

        // One progress tick at 0 of 1000 ms, then completion; afterwards the player is not paused
        // and no longer keeps the screen on.
        assertEquals("[start, 0/1000, end]", events.toString());
        assertFalse(player.isPausedState());
        assertFalse(player.getKeepScreenOn());
        // Waits up to 5 s for the report, which must carry event=video and status=1.
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("video", report.getRequestUrl().queryParameter("event"));
        assertEquals("1", report.getRequestUrl().queryParameter("status"));
    }

    /** Pausing stops the timer and resuming starts it again, each told to the listener. */
    @Test
    public void pauseAndResumeReachListener() throws Exception {
        AdVideo video = new AdVideo();
        video.setDuration(30);
        AdModel ad = new AdModel();
        ad.setVideo(video);
        VideoPlayerView player = new VideoPlayerView(activity);
        player.setMediaCallback(listener);
        player.bindAdModel(ad);

        player.startPlayback();
        // Waits for the first tick, 0 of 30000 ms for a 30 s video, so the timer is running before
        // the pause.
        runUntil("0/30000", 3000);
        player.pausePlayback();
        // The pause and resume events are posted to the main looper, so it is idled before each
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("pause"));
        assertFalse(player.isPausedState());

        player.resumePlayback();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("resume"));
        assertTrue(player.isPausedState());
        player.stop();
    }
}
