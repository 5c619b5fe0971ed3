/*
 * Checks BackgroundHandler's queueing: posted tasks run off the main thread, a task posted with
 * the same what replaces one still waiting, and a delayed task posted from the background thread
 * runs only after its delay.
 */
package com.vivo.ic.dm.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundHandlerTest {

    @Test
    public void tasksRunOnTheBackgroundThreadAndALaterTaskOfTheSameKindReplacesAWaitingOne() throws Exception {
        List<String> runs = new CopyOnWriteArrayList<>();
        CountDownLatch blocker = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // The test thread, compared against inside the first task to show that the task ran
        // elsewhere.
        Thread main = Thread.currentThread();

        // hold the background thread so that the next two tasks wait in its queue
        BackgroundHandler.post(() -> {
            try {
                // Bounded at 5 seconds, so the queue is released even if blocker is never counted
                // down.
                blocker.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            runs.add(Thread.currentThread() == main ? "main" : "background");
        });
        // Both tasks use what 3 while the thread is held, so the second replaces the first and
        // "old save" never runs.
        BackgroundHandler.postWithWhat(3, () -> runs.add("old save"));
        BackgroundHandler.postWithWhat(3, () -> {
            runs.add("new save");
            done.countDown();
        });
        blocker.countDown();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[background, new save]", runs.toString());
    }

    @Test
    public void aDelayedTaskPostedFromTheBackgroundThreadWaitsForItsDelay() throws Exception {
        List<String> runs = new CopyOnWriteArrayList<>();
        CountDownLatch posted = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);

        BackgroundHandler.post(() -> {
            // Posted with a 200 ms delay and priority 5 from inside a running task; "poster" is
            // still added first because the retry has to wait.
            BackgroundHandler.postDelayedWithPriority(() -> {
                runs.add("retry");
                done.countDown();
            }, 200, 5);
            runs.add("poster");
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        // Robolectric's clock: the delay passes
        SystemClock.sleep(300);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[poster, retry]", runs.toString());
    }
}
