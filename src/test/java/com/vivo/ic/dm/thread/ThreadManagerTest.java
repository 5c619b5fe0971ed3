/*
 * Checks ThreadManager's keyed threads and its pool. Tasks posted with a key run in time order on
 * a thread named by that key, while execute runs its task on a PriorityThread. postMessageDelayed
 * with the same key and number replaces a message that is still waiting. Delays follow
 * Robolectric's clock, so the tests advance it with ShadowSystemClock and wait on latches for work
 * done on other threads.
 */
package com.vivo.ic.dm.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadManagerTest {

    @Test
    public void tasksRunInOrderOnTheThreadNamedByTheirKey() throws Exception {
        ThreadManager manager = ThreadManager.getInstance();
        List<String> runs = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(3);

        // This task is posted first, but its 100 ms delay makes it run after the plain post below
        // on the same download-db thread.
        manager.postDelayed(() -> {
            runs.add("late@" + Thread.currentThread().getName());
            done.countDown();
        }, "download-db", 100);
        manager.post(() -> {
            runs.add("first@" + Thread.currentThread().getName());
            done.countDown();
        }, "download-db");
        manager.execute(() -> {
            runs.add("pool@" + (Thread.currentThread() instanceof PriorityThread));
            done.countDown();
        });

        // The real sleep gives the other threads time to run the immediate tasks before the clock
        // moves past the 100 ms delay.
        Thread.sleep(300);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(runs.contains("pool@true"));
        runs.remove("pool@true");
        assertEquals("[first@download-db, late@download-db]", runs.toString());
    }

    @Test
    public void aNewerMessageOfTheSameKindReplacesTheWaitingOne() throws Exception {
        ThreadManager manager = ThreadManager.getInstance();
        List<String> runs = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);

        // Both posts use key download-net, number 7 and a 200 ms delay; the second replaces the
        // first while it still waits.
        manager.postMessageDelayed(() -> runs.add("old"), "download-net", 7, 200);
        manager.postMessageDelayed(() -> {
            runs.add("new");
            done.countDown();
        }, "download-net", 7, 200);

        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The extra sleep gives a surviving "old" time to run, so its absence shows it was
        // removed.
        Thread.sleep(300);
        assertEquals("[new]", runs.toString());
    }
}
