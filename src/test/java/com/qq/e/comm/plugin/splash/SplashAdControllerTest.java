/*
 * Drives SplashAdController through loading, showing, the overlay, failure and timeout. It records
 * every report AdEventDispatcher sends and every AdMessage passed to the bound callback. setUp
 * installs a static receiver and tearDown clears it, because that receiver is shared by all code
 * that reports. An ad arrives when a test calls onAdLoaded on the controller's reporter with a
 * ready AdModel from readyAd. Each test then compares the sequence of event ids, and selected
 * values, with what the flow should produce.
 */
package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import event.AdMessage;
import model.AdModel;
import report.AdEventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    /** Each report as {event id, value1, value2}. */
    private final List<int[]> events = new ArrayList<>();
    private final List<AdMessage> messages = new ArrayList<>();
    private FrameLayout container;
    private SplashAdController controller;

    @Before
    public void setUp() {
        // Only the id and the two int values are kept; type and extra are ignored here.
        AdEventDispatcher.receiver = (id, type, v1, v2, extra) -> events.add(new int[] {id, v1, v2});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        controller = new SplashAdController();
        controller.bindAdInfo(messages::add);
    }

    @After
    public void tearDown() {
        AdEventDispatcher.receiver = null;
    }

    /**
     * Builds an ad marked ready, with the given price and a non-empty cache key, which the tests
     * below show is enough for the controller to treat it as loaded and show it.
     */
    private static AdModel readyAd(int price) {
        AdModel ad = new AdModel();
        ad.ready = true;
        ad.price = price;
        ad.cacheKey = "k";
        return ad;
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (int[] e : events) {
            ids.add(e[0]);
        }
        return ids;
    }

    @Test
    public void loadThenShowPutsTheAdIntoTheContainerOnce() {
        assertFalse(controller.isReady());
        controller.load();
        assertEquals(List.of(1013009, 1013021), ids());
        assertEquals(10, events.get(0)[1]);
        assertEquals(2, events.get(1)[1]);

        // The ad is handed straight to the reporter, which makes isReady true and exposes the ad's
        // price.
        controller.reporter.onAdLoaded(readyAd(300));
        assertTrue(controller.isReady());
        assertEquals(300, controller.getPrice());

        controller.attachToLayout(container);
        assertEquals(1, container.getChildCount());
        assertEquals(List.of(1013009, 1013021, 1401000), ids());
        assertEquals(10, events.get(2)[1]);
        assertEquals(2, events.get(2)[2]);

        // A second attach neither adds a child nor reports again, so the ad is shown only once.
        controller.attachToLayout(container);
        assertEquals(1, container.getChildCount());
        assertEquals(3, events.size());
    }

    @Test
    public void overlayShowsAsSoonAsTheAdArrives() {
        controller.addOverlay(container);
        // The overlay is added before any load, so the arrival of the ad alone shows it. Its start
        // event is 1013010 rather than the 1013009 that load reports.
        controller.reporter.onAdLoaded(readyAd(1));

        assertEquals(1, container.getChildCount());
        assertEquals(List.of(1013010, 1013021, 1401000), ids());
        assertEquals(1, events.get(2)[2]);
    }

    @Test
    public void showWithoutContainerOrLoadedAdDoesNothing() {
        // A null overlay container and an attach before any ad has loaded both return without
        // reporting or adding views.
        controller.addOverlay(null);
        controller.attachToLayout(container);

        assertTrue(events.isEmpty());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullScreenMismatchFailsWith5024AndReleases() {
        controller.load();
        controller.reporter.onAdLoaded(readyAd(1));

        controller.addToContainer(container);
        // Idling the main looper runs the work that addToContainer left queued. Only then do the
        // 1401001 failure, the empty container and the message appear.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1013009, 1013021, 1401000, 1401001), ids());
        assertEquals(5024, events.get(3)[2]);
        assertEquals(0, container.getChildCount());
        assertEquals(1, messages.size());
        assertEquals(101, messages.get(0).getCode());
        assertEquals(Integer.valueOf(5024), messages.get(0).getParam(Integer.class));
    }

    @Test
    public void loadWithoutAnAdTimesOutWith4011() {
        controller.load();

        // Advancing the clock by SplashConfig.timeout with no ad delivered fires the timeout. It
        // reports 1010062 with value 4011, then 1013022 with value 2, and sends a message carrying
        // 4011.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashConfig.timeout));

        assertEquals(List.of(1013009, 1013021, 1010062, 1013022), ids());
        assertEquals(4011, events.get(2)[1]);
        assertEquals(2, events.get(3)[1]);
        assertEquals(Integer.valueOf(4011), messages.get(0).getParam(Integer.class));
    }
}
