/*
 * Checks BroadcastManager, a shared instance that keeps listeners per key and relays an app-wide
 * broadcast to the listeners of the key the message names. setUp gives the manager the Application
 * and registers ActivityTracker before resuming an Activity; while that Activity is paused,
 * messages are not delivered. A key needs ensureReceiver before broadcasts reach it, and the
 * receiver is registered only when that key has listeners. Removing the last listener unregisters
 * the receiver and replaces the instance.
 */
package com.vivo.mobilead.util.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.vivo.mobilead.activity.ActivityTracker;
import com.vivo.mobilead.manager.AdContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastManagerTest {
    private Application app;
    private ActivityController<Activity> activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdContextHolder.getInstance().init(app);
        ActivityTracker.getInstance().register(app);
        activity = Robolectric.buildActivity(Activity.class).create().start().resume();
    }

    @After
    public void tearDown() {
        // The manager outlives each test, so listeners left under either key would otherwise hear
        // the next test's broadcasts.
        BroadcastManager.getInstance().removeListeners("ad-1");
        BroadcastManager.getInstance().removeListeners("ad-2");
        // holdsMessagesWhileInBackground has already paused the Activity; pausing only when it is
        // resumed keeps the lifecycle steps in order before stop and destroy.
        if (activity.get().isResumed()) {
            activity.pause();
        }
        activity.stop().destroy();
    }

    // The action, code and message keys are hidden strings (""), so the relay's
    // broadcast has the action "" and carries the message under the key "".
    private void send(String message) {
        app.sendBroadcast(new Intent("").putExtra("", message));
        // Robolectric queues the broadcast on the main looper; idling it delivers the broadcast
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BroadcastListener recorder(final List<String> into) {
        return new BroadcastListener() {
            @Override
            public void onMessage(BroadcastMessage message) {
                into.add(message.getMessage());
            }
        };
    }

    @Test
    public void relaysBroadcastToListenersOfItsKey() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> other = new ArrayList<>();
        BroadcastManager manager = BroadcastManager.getInstance();
        manager.addListener("ad-1", recorder(first));
        manager.addListener("ad-1", recorder(second));
        manager.addListener("ad-2", recorder(other));
        // Both listeners of ad-1 must get the message and the ad-2 listener nothing.
        manager.ensureReceiver("ad-1");

        send("ad-1");

        assertEquals(List.of("ad-1"), first);
        assertEquals(List.of("ad-1"), second);
        assertTrue(other.isEmpty());
    }

    @Test
    public void holdsMessagesWhileInBackground() {
        List<String> got = new ArrayList<>();
        BroadcastManager manager = BroadcastManager.getInstance();
        manager.addListener("ad-1", recorder(got));
        manager.ensureReceiver("ad-1");

        activity.pause();
        send("ad-1");

        assertTrue(got.isEmpty());
    }

    @Test
    public void receiverOnlyRegisteredForKnownKeysAndDroppedWithLastListener() {
        List<String> got = new ArrayList<>();
        BroadcastListener listener = recorder(got);
        BroadcastManager manager = BroadcastManager.getInstance();
        manager.addListener("ad-1", listener);

        // No listener has ad-2, so no receiver is registered and the ad-1 broadcast goes unheard.
        manager.ensureReceiver("ad-2");
        send("ad-1");
        assertTrue("no receiver for a key nobody listens to", got.isEmpty());

        manager.ensureReceiver("ad-1");
        manager.removeListener(listener);
        send("ad-1");
        assertTrue(got.isEmpty());
        // Once the last listener is gone, no receiver is left for the action and getInstance hands
        // out a new manager.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("")).isEmpty());
        assertNotSame(manager, BroadcastManager.getInstance());
    }
}
