/*
 * Checks how the ad's clickable widgets turn touches into click callbacks, running under
 * Robolectric. Each test places a widget inside a 400×400 root and drives it with either a
 * synthetic down/up pair or performClick. It then inspects the AdExposureConfig the listener
 * receives, or the counter read through ClickReporter. Layout has to come before the tap so the
 * widget has bounds, and the tap drains the main looper so any click work the widget posts has run
 * before the assertions.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.util.ClickReporter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickableViewsTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Sends one down and one up at the same view-local point, 50 ms apart, straight to the view
     * without hit-testing through the root. Both events come from MotionEvent.obtain's pool and
     * are recycled once dispatched.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // View.onTouchEvent normally posts its click to the main thread, so the looper is idled
        // here. Without it the listener could still be unset when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the view a 200×100 slot in a root measured and laid out at exactly 400×400, so the
     * view ends up at (0,0)-(200,100). Every tap point used below lies inside it.
     */
    private void layout(View view) {
        root.addView(view, new FrameLayout.LayoutParams(200, 100));
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
    }

    /** A tap on the app icon (NativeClickView, as AppInfoView/AdCardLayout use it) reaches the listener with the touch point. */
    @Test
    public void iconTapReportsClickWithTouchPoint() {
        NativeClickView icon = new NativeClickView(activity, 12);
        layout(icon);
        final AdExposureConfig[] got = new AdExposureConfig[1];
        final View[] from = new View[1];
        icon.setOnADWidgetClickListener(new AdClickListener() {
            @Override
            public void onAdClick(View v, AdExposureConfig config) {
                from[0] = v;
                got[0] = config;
            }
        });
        // The count is read through a static call and may hold clicks from earlier tests, so the
        // test compares against this snapshot plus one rather than against an absolute value.
        int before = ClickReporter.getClickCount();

        tap(icon, 30, 40);

        assertNotNull(got[0]);
        assertSame(icon, from[0]);
        assertEquals(30, got[0].x);
        assertEquals(40, got[0].y);
        assertEquals(ClickMode.CLICK, got[0].clickMode);
        assertFalse(got[0].templateClick);
        assertTrue(got[0].jump);
        // The fully shown icon reports 100 here, while the hidden widget in
        // hiddenWidgetClickDoesNotJump reports 0.
        assertEquals(100, got[0].area);
        assertEquals(before + 1, ClickReporter.getClickCount());
    }

    /** AdCardLayout gives the slot button an onClick listener while the button calls onAdClick; the tap must still arrive. */
    @Test
    public void slotButtonTapReachesOnClickListener() {
        AdSlotClickView button = new AdSlotClickView(activity);
        layout(button);
        final AdExposureConfig[] got = new AdExposureConfig[1];
        button.setOnAWClickListener(new AdClickListener() {
            @Override
            public void onClick(View v, AdExposureConfig config) {
                got[0] = config;
            }
        });

        tap(button, 15, 25);

        assertNotNull(got[0]);
        assertEquals(15, got[0].x);
        assertEquals(25, got[0].y);
        assertEquals(1, got[0].flag);
        assertEquals(ClickMode.NORMAL, got[0].clickMode);
        assertTrue(got[0].templateClick);
    }

    /** A hidden widget's click is reported as one that may not jump, with no visible area. */
    @Test
    public void hiddenWidgetClickDoesNotJump() {
        ClickAdFloatView view = new ClickAdFloatView(activity, 8);
        layout(view);
        final AdExposureConfig[] got = new AdExposureConfig[1];
        view.setOnADWidgetClickListener(new AdClickListener() {
            @Override
            public void onClick(View v, AdExposureConfig config) {
                got[0] = config;
            }
        });
        // The view is hidden after layout, and performClick bypasses touch dispatch, so the click
        // still fires on an invisible view and the test can see how visibility changes the
        // reported config.
        view.setVisibility(View.INVISIBLE);

        // performClick carries no touch point, so this test leaves x and y unchecked.
        view.performClick();

        assertNotNull(got[0]);
        assertFalse(got[0].jump);
        assertEquals(0, got[0].area);
    }

    /** Without a listener the interstitial widget still reports nothing to anyone and does not fail. */
    @Test
    public void widgetWithoutListenerIgnoresClick() {
        AdInfoView info = new AdInfoView(activity);
        layout(info);
        // The count is unchanged after the tap, which shows that a widget with no listener sent no
        // report.
        int before = ClickReporter.getClickCount();

        tap(info, 5, 5);

        assertEquals(before, ClickReporter.getClickCount());
    }

    /** A touch container knows whether its last touch was a tap or a slide. */
    @Test
    public void touchContainerTellsTapFromSlide() {
        TouchFrameLayout container = new TouchFrameLayout(activity);
        // Setting an OnClickListener also makes the container clickable, so it consumes the down
        // and treats the matching up as a click.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layout(container);
        // No touch has happened yet, so the container must not report itself as touched.
        assertFalse(container.isTouchable());

        tap(container, 20, 20);
        assertTrue(container.isTouchable());
        assertTrue(container.isClicked());
        assertTrue(container.getTouchTime() > 0);

        // This gesture starts at (10,10) and ends at (190,90), 180 px right and 80 px down, far
        // past touch slop. It must count as a slide and clear the clicked state left by the tap
        // above.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 190, 90, 0);
        container.dispatchTouchEvent(down);
        container.dispatchTouchEvent(up);
        assertFalse(container.isClicked());
    }
}
