/*
 * Tests a view that lays timed float layers over ad content. The ad model maps a position to a
 * list of layer configs, each with a time window and an id whose bytes sit in DiskCache.
 * startScheduling runs a clock that shows the layer due at the current time, hides the content
 * view and pauses the ad controller; closing the layer reverses all three. The events list records
 * controller and status callbacks in order, so the tests can compare whole sequences.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.card.AdViewController;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.mobilead.cache2.DiskCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatLayerViewTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Records pause and resume so the tests can see when the layer stopped and restarted the ad.
     */
    private final AdViewController controller = new AdViewController() {
        @Override
        public void pause() {
            events.add("pause");
        }

        @Override
        public void resume() {
            events.add("resume");
        }
    };
    /**
     * Only the visibility callback is recorded, as "done:" followed by the show count it reports.
     */
    private final FloatLayerView.FloatLayerStatusListener status = new FloatLayerView.FloatLayerStatusListener() {
        @Override
        public void onVisibilityChanged(int showCount, boolean hidden) {
            events.add("done:" + showCount);
        }

        @Override
        public void onPreDrawn(int showCount, int id, String adId) {
        }

        @Override
        public void onEvent(String id, String adId) {
        }

        @Override
        public void onReleased(int position) {
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The DiskCache singleton is initialised with each test's new activity before adWithLayer
        // stores layer bytes in it.
        DiskCache.getInstance().initCaches(activity);
    }

    /** A layer of the ad's float position (2), cached under its id and shown from 0 to 3 s. */
    private AdModel adWithLayer(String id) {
        // Stores a small payload under the layer's id, so a cache lookup by that id finds an
        // entry.
        DiskCache.getInstance().putSecondary(id, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        FloatLayerConfig config = new FloatLayerConfig();
        config.setId(id);
        config.setStartTime(0);
        config.setEndTime(3000);
        LinkedList<FloatLayerConfig> layers = new LinkedList<>();
        layers.add(config);
        LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> map = new LinkedHashMap<>();
        // Key 2 is the position later passed to obtainView in layerEndsAtItsEndTime.
        map.put(2, layers);
        AdModel ad = new AdModel();
        ad.setFloatLayerConfigs(map);
        return ad;
    }

    /** Runs the main looper while the scheduler's clock ticks, until a layer shows or 3 s pass. */
    private static void awaitLayer(FloatLayerView view) throws InterruptedException {
        // Uses the wall clock and real sleeps because the layer clock runs in real time. The loop
        // stops at the first child, and a timeout just returns, leaving the caller's child-count
        // assertion to report the failure.
        long until = System.currentTimeMillis() + 3000;
        while (view.getChildCount() == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The 1 s clock shows the layer due now over the ad, pausing it; closing the layer brings the ad back. */
    @Test
    public void clockShowsLayerAndCloseBringsAdBack() throws Exception {
        FloatLayerView view = new FloatLayerView(activity, false);
        View content = new View(activity);
        // The view is attached to the activity before scheduling starts. layerEndsAtItsEndTime
        // never schedules and leaves its view detached.
        activity.setContentView(view);
        view.init(adWithLayer("layer-1"), null, null, status);

        view.startScheduling(controller, false, content);
        awaitLayer(view);

        assertEquals(1, view.getChildCount());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("[pause]", events.toString());

        // The test treats the layer's first child as its close control.
        ViewGroup layer = (ViewGroup) view.getChildAt(0);
        layer.getChildAt(0).performClick();

        assertEquals(0, view.getChildCount());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("[pause, resume]", events.toString());
        // Reset stops the clock so it cannot add layers after the test ends.
        view.reset();
    }

    /** Scheduling started twice keeps one clock: once reset, no layer comes back. */
    @Test
    public void schedulingStartedTwiceStopsAtReset() throws Exception {
        FloatLayerView view = new FloatLayerView(activity, false);
        View content = new View(activity);
        activity.setContentView(view);
        view.init(adWithLayer("layer-3"), null, null, status);

        view.startScheduling(controller, false, content);
        // The second call must not start another clock. A leftover clock would survive reset and
        // bring the layer back during the wait below.
        view.startScheduling(controller, false, content);
        awaitLayer(view);
        assertEquals(1, view.getChildCount());
        view.reset();

        // 1.5 s is longer than one tick of the 1 s clock, so a clock still running after reset
        // would have shown the layer again within this window.
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, view.getChildCount());
    }

    /** Past its end time the layer goes away and, with no layer left, the listener hears how many were shown. */
    @Test
    public void layerEndsAtItsEndTime() {
        FloatLayerView view = new FloatLayerView(activity, false);
        View content = new View(activity);
        view.init(adWithLayer("layer-2"), null, null, status);

        // At time 0, position 2 yields the layer whose window of 0 to 3000 ms contains it. Adding
        // it by hand replaces the clock for this test.
        View layer = view.obtainView(0, 2, content, false);
        view.addView(layer);
        // At 4000 ms the only layer is past its 3000 ms end, so obtainView returns null. The view
        // also removes the layer it showed and reports a show count of 1 through
        // onVisibilityChanged.
        assertNull(view.obtainView(4000, 2, content, false));

        assertEquals(0, view.getChildCount());
        assertTrue(events.contains("done:1"));
    }
}
