/*
 * Registers ActivityTracker with the application and drives a Robolectric activity through its
 * lifecycle to check the tracker's view of the app. Resume makes the app foreground, records the
 * activity as current and top by its simple class name, and opens AppStateManager. Pause turns
 * both to background, and destroy empties the tracker's stack. The Callback2 hears resumed and
 * then paused, once each. The tracker is a shared instance, so both tests register it and end by
 * destroying their activity.
 */
package com.vivo.mobilead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.vivo.mobilead.manager.AppStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void tracksForegroundThroughResumeAndPause() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.register(app);
        List<String> events = new ArrayList<>();
        tracker.setCallback(new ActivityTracker.Callback2() {
            @Override
            public void onPaused() {
                events.add("paused");
            }

            @Override
            public void onResumed() {
                events.add("resumed");
            }
        });

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertFalse(tracker.isBackground());
        assertTrue(AppStateManager.getInstance().isOpen());
        assertSame(controller.get(), tracker.getCurrentActivity());
        // The top name is the simple class name, Activity, not android.app.Activity.
        assertEquals("Activity", tracker.getTopActivityName());

        controller.pause();
        assertTrue(tracker.isBackground());
        assertFalse(AppStateManager.getInstance().isOpen());

        // Stop and destroy add no callback events; only resume and pause reach the callback.
        controller.stop().destroy();
        assertTrue(tracker.getActivityStack().isEmpty());
        assertEquals(List.of("resumed", "paused"), events);
    }

    @Test
    public void isForegroundWhileResumedAndNotAfterPause() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.register(RuntimeEnvironment.getApplication());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertTrue(tracker.isForeground());

        controller.pause();
        assertFalse(tracker.isForeground());
        controller.stop().destroy();
    }
}
