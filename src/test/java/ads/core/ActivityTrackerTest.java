/*
 * Robolectric tests of two activity lifecycle listeners. ActivityTracker follows the activity in
 * front and prunes its list of cleanup tasks as the app comes to the front and goes to the back.
 * ActivityStateTracker records the hash of an activity created after another one has stopped. The
 * task list may change after a callback returns, so the tests poll it with waitFor before they
 * assert. Each test unregisters its listener from the shared application at the end.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /**
     * A cleanup task whose expired and completed answers are fixed when it is built.
     */
    static class Task implements ActivityTracker.CleanupTask {
        final boolean expired;
        final boolean completed;

        Task(boolean expired, boolean completed) {
            this.expired = expired;
            this.completed = completed;
        }

        @Override public boolean isExpired() { return expired; }
        @Override public boolean isCompleted() { return completed; }
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), until the list reaches the given
     * size. It returns quietly on timeout, so the assert that follows reports the failure.
     */
    static void waitFor(ActivityTracker tracker, int size) throws InterruptedException {
        for (int i = 0; i < 100 && tracker.tasks.size() != size; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void followsTheActivityInFrontAndDropsTasksWhenTheAppComesAndGoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTracker tracker = new ActivityTracker();
        app.registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
        Task expired = new Task(true, false);
        Task completed = new Task(false, true);
        // One expired and one completed task: coming to the front must drop only the expired one.
        tracker.tasks.add(expired);
        tracker.tasks.add(completed);
        assertFalse(tracker.isInForeground());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        // After setup the tracker holds the activity, its hash and launch source 0.
        assertSame(activity, tracker.currentActivity);
        assertTrue(tracker.isInForeground());
        assertEquals(activity.hashCode(), tracker.activeHash);
        assertEquals(0, tracker.launchSource);
        waitFor(tracker, 1);
        assertEquals(1, tracker.tasks.size());
        assertSame(completed, tracker.tasks.get(0));

        // Stopping the only activity sends the app to the back: the activity and the hash are
        // cleared, and the completed task is dropped as well.
        controller.pause().stop();

        assertNull(tracker.currentActivity);
        assertFalse(tracker.isInForeground());
        assertEquals(0, tracker.activeHash);
        waitFor(tracker, 0);
        assertTrue(tracker.tasks.isEmpty());
        app.unregisterActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
    }

    @Test
    public void marksAnActivityCreatedAfterOneInItsTaskStoppedUntilItIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityStateTracker tracker = new ActivityStateTracker();
        app.registerActivityLifecycleCallbacks(tracker);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The first activity is created while nothing has stopped, so the hash stays 0. Only the
        // second, created after the first has stopped, is recorded, and destroying it resets the
        // hash to 0.
        assertEquals(0, tracker.getStoppedHash());
        first.pause().stop();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();

        assertEquals(second.get().hashCode(), tracker.getStoppedHash());
        second.pause().stop().destroy();
        assertEquals(0, tracker.getStoppedHash());
        app.unregisterActivityLifecycleCallbacks(tracker);
    }
}
