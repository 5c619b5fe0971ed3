/*
 * Tests RewardVideoContainer from start to finish in a Robolectric activity. A template whose only
 * widget is an AdVideoView is wrapped in TemplateHost, passed in through AdHolder, and rendered
 * with a video ad. Playback timing is real, so runUntil alternates main-looper idles with short
 * sleeps until the listener logs the event it waits for. Reports go to a local MockWebServer at
 * Constants.REPORT_URL and are found by their event query parameter. setUp must point REPORT_URL
 * at the server before any render, and tearDown clears it. The last test runs TaskScheduler on its
 * own.
 */
package com.vivo.mobilead.unified.base.view.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdContentData;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideo;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.mobilead.model.AdHolder;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.vaf.widget.AdVideoView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.TaskScheduler;
import com.vivo.mobilead.util.thread.SafeRunnable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoContainerTest {
    /**
     * Widget attribute keys, given as the hash codes of the attribute names.
     */
    private static final int KEY_NAME = "name".hashCode();
    private static final int KEY_ACTION = "action".hashCode();

    private MockWebServer server;
    private Activity activity;
    private VafContext vafContext;
    private AdVideoView video;
    private TemplateHost host;
    /**
     * Listener events in arrival order. Assertions compare its toString form, such as "[show,
     * reward]".
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Logs show, click, reward and close. Ready and failed are ignored.
     */
    private final UnifiedVivoRewardVideoAdListener listener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdFailed(VivoAdError error) {
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onRewardVerify() {
            events.add("reward");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }
    };

    /** The template's root: holds its widgets and finds them by name. */
    private static class TemplateRoot extends ViewBase {
        /**
         * Widgets the root searches, in insertion order.
         */
        private final List<ViewBase> children = new ArrayList<>();

        TemplateRoot(VafContext context) {
            super(context, null);
        }

        /**
         * Asks each child in turn and returns the first match, or null when no child has the name.
         */
        @Override
        public ViewBase findViewBaseByName(String name) {
            for (ViewBase child : children) {
                ViewBase found = child.findViewBaseByName(name);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
    }

    /** The Android view the template was inflated into. */
    private static class TemplateHost extends FrameLayout implements IContainer {
        private final ViewBase root;

        TemplateHost(Activity activity, ViewBase root) {
            super(activity);
            this.root = root;
        }

        /**
         * Hands back the root, so code holding only the container can search the template's
         * widgets.
         */
        @Override
        public ViewBase getVirtualView() {
            return root;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Every request gets an empty 200, so reports always succeed and each one stays queued for
        // takeRequest.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(200);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Reports go to the local server. tearDown empties the field again so later tests do not
        // reach a stopped server.
        Constants.REPORT_URL = server.url("/report").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        vafContext = new VafContext(activity);
        newTemplate();
    }

    private void newTemplate() {
        // the template's widget names are hidden strings (""): its video widget goes by ""
        video = new AdVideoView(vafContext, null);
        video.setAttribute(KEY_NAME, "");
        video.setAttribute(KEY_ACTION, "");
        TemplateRoot root = new TemplateRoot(vafContext);
        root.children.add(video);
        // The host wraps a root whose only child is the new video widget. The video field points
        // at that same widget for the tests to use.
        host = new TemplateHost(activity, root);
    }

    @After
    public void tearDown() throws Exception {
        Constants.REPORT_URL = "";
        server.shutdown();
    }

    /**
     * A 15 s video with a 1 s reward time and ad id "ad-1". Tests change the duration or reward
     * time to reach other paths.
     */
    private AdModel videoAd() {
        AdVideo adVideo = new AdVideo();
        adVideo.setVideoUrl("http://127.0.0.1/video.mp4");
        adVideo.setDuration(15);
        AdContentData contentData = new AdContentData();
        contentData.setRewardSeconds(1);
        AdModel ad = new AdModel();
        ad.setAdId("ad-1");
        ad.setVideo(adVideo);
        ad.setContentData(contentData);
        return ad;
    }

    private RewardVideoContainer render(AdModel ad) {
        // Wraps the current host, sets the listener, shows the container as the activity's content
        // and renders with "media" as the source, which reports carry as sourceAppend.
        RewardVideoContainer container = new RewardVideoContainer(activity, new AdHolder(vafContext, host), 1);
        container.setRewardVideoAdListener(listener);
        activity.setContentView(container);
        container.renderAd(ad, new BackUrlInfo(), "media", 1, 1, false);
        return container;
    }

    /** Runs the main looper while the video's timer ticks in real time, until the event arrives. */
    private void runUntil(String event, long timeoutMs) throws InterruptedException {
        // Stops once the event is logged or the wall-clock time runs out. It never fails by
        // itself, so callers assert afterwards.
        long until = System.currentTimeMillis() + timeoutMs;
        while (!events.contains(event) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Takes requests in arrival order, waiting up to 5 s for each, and returns the first whose
     * event matches. Requests skipped on the way are used up, so a later lookup only sees what
     * came after. Returns null after a 5 s gap.
     */
    private RecordedRequest reportOf(String event) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(5, TimeUnit.SECONDS)) != null) {
            if (event.equals(request.getRequestUrl().queryParameter("event"))) {
                return request;
            }
        }
        return null;
    }

    /** The screen plays the ad's video, rewards after the ad's reward time, and a skip then opens the ad's page and closes. */
    @Test
    public void playsVideoRewardsThenSkipOpensLandingAndCloses() throws Exception {
        AdModel ad = videoAd();
        ad.setLinkUrl("http://127.0.0.1/landing");
        RewardVideoContainer container = render(ad);

        // The container has taken the template host as its child.
        assertSame(container, host.getParent());
        // With a 1 s reward time, the reward comes well inside the 5 s limit.
        runUntil("reward", 5000);
        assertEquals("[show, reward]", events.toString());
        RecordedRequest start = reportOf("videoStart");
        assertNotNull(start);
        assertEquals("media", start.getRequestUrl().queryParameter("sourceAppend"));
        assertEquals("ad-1", start.getRequestUrl().queryParameter("adId"));

        // A skip after the reward opens the link URL with ACTION_VIEW, logs close and finishes the
        // activity.
        container.skip();

        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertNotNull(landing);
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals("http://127.0.0.1/landing", landing.getDataString());
        assertEquals("[show, reward, close]", events.toString());
        assertTrue(activity.isFinishing());
        container.destroy();
    }

    /** Each ad's video plays its own length: it completes, with the reward, at its end. */
    @Test
    public void eachAdCompletesAtItsOwnVideoLength() throws Exception {
        // Durations of 1 s and then 2 s, each on a fresh template with the event log cleared. The
        // 30 s reward time is longer than either video.
        for (int seconds = 1; seconds <= 2; seconds++) {
            events.clear();
            newTemplate();
            AdModel ad = videoAd();
            ad.getVideo().setDuration(seconds);
            ad.getContentData().setRewardSeconds(30);
            RewardVideoContainer container = render(ad);

            // Waits for the video length plus 2 s of slack.
            runUntil("reward", seconds * 1000 + 2000);

            RecordedRequest complete = reportOf("videoComplete");
            assertNotNull(complete);
            // Position and duration are reported in ms: 1000 on the first pass and 2000 on the
            // second.
            assertEquals(seconds * 1000 + "", complete.getRequestUrl().queryParameter("position"));
            assertEquals(seconds * 1000 + "", complete.getRequestUrl().queryParameter("duration"));
            container.destroy();
        }
    }

    /** A tap on the template once the video is ready is one ad click: the app ad's page opens and the click is reported. */
    @Test
    public void templateClickOpensAdPageAndIsReported() throws Exception {
        AdModel ad = videoAd();
        AdAppInfo appInfo = new AdAppInfo();
        appInfo.setPackageName("com.example.game");
        appInfo.setDownloadUrl("http://127.0.0.1/game.apk");
        ad.setAppInfo(appInfo);
        RewardVideoContainer container = render(ad);
        // Waits for show so the video is ready before the tap.
        runUntil("show", 3000);

        // The click event the template sends: the video widget, the host as both container and
        // view, and raw position (40, 50), sent with event type 0.
        EventData data = new EventData();
        data.mVB = video;
        data.mContainer = host;
        data.mView = host;
        data.rawX = 40;
        data.rawY = 50;
        vafContext.getEventManager().emitEvent(0, data);

        // one tap, one click for the media
        assertEquals("[show, click]", events.toString());
        // This ad has no link URL, and the page that opens carries the app's download URL.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals("http://127.0.0.1/game.apk", page.getDataString());
        RecordedRequest click = reportOf("click");
        assertNotNull(click);
        // The click report carries the tap's raw x.
        assertEquals("40", click.getRequestUrl().queryParameter("rawX"));
        container.destroy();
    }

    /** Skipped once skippable but before the reward, the video pauses and the popup asks; leaving closes without reward. */
    @Test
    public void earlySkipAsksThenLeavesWithoutReward() throws Exception {
        AdModel ad = videoAd();
        // A 30 s reward time keeps the reward out of reach, while a 5 % skip point makes skipping
        // allowed early.
        ad.getContentData().setRewardSeconds(30);
        ad.getContentData().setSkipPercent(5);
        RewardVideoContainer container = render(ad);
        runUntil("show", 3000);
        // 15 s of video: the first tick (1 s ahead) is past 5 %
        Thread.sleep(300);
        // The sleep lets the real-time ticker move on. Idling then runs the updates it posted.
        shadowOf(Looper.getMainLooper()).idle();

        container.skip();
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ViewGroup parts = (ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        // content, leave, stay
        assertEquals(3, parts.getChildCount());
        // Child 1 is the leave option. The popup closes, close is logged with no reward before it,
        // and the activity finishes.
        parts.getChildAt(1).performClick();

        assertFalse(popup.isShowing());
        assertEquals("[show, close]", events.toString());
        assertTrue(activity.isFinishing());
        container.destroy();
    }

    /** The video started again before it has played: its show is still requested once. */
    @Test
    public void videoStartedTwiceRequestsItsShowOnce() throws Exception {
        // render starts the video, and start is called on it again right away.
        RewardVideoContainer container = render(videoAd());
        video.start();
        // Waits for an event that is never logged, which just runs the looper for about 1 s.
        runUntil("never", 1000);
        container.destroy();

        int shows = 0;
        RecordedRequest request;
        // Counts showRequest reports, stopping at 2 or after 1 s with no new request. Exactly one
        // must be seen.
        while (shows < 2 && (request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            if ("showRequest".equals(request.getRequestUrl().queryParameter("event"))) {
                shows++;
            }
        }
        assertEquals(1, shows);
    }

    /**
     * Logs its name when run.
     */
    private SafeRunnable exposure(final String name) {
        return new SafeRunnable() {
            @Override
            public void safelyRun() {
                events.add(name);
            }
        };
    }

    /** An exposure scheduled again under the same show time before the first one fires is still reported, once. */
    @Test
    public void anExposureScheduledAgainUnderTheSameShowTimeStillRuns() {
        // Both use show time 7. The second, scheduled before the first fires, replaces it, so only
        // "second" runs within 300 ms.
        TaskScheduler.getInstance().schedule(7L, exposure("first"), 100, null);
        TaskScheduler.getInstance().schedule(7L, exposure("second"), 200, null);

        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);

        assertEquals("[second]", events.toString());
    }
}
