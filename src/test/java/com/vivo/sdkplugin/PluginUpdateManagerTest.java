/*
 * Checks the play-time countdown of PluginUpdateManager: with no plug-in screen shown, the process
 * is killed once time runs out. A later launchPluginActivity must not end it a second time. The
 * countdown is an inner instance of the manager, so it shares that manager's state.
 */
package com.vivo.sdkplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PluginUpdateManagerTest {

    @Test
    public void whenPlayTimeRunsOutWithNoScreenShownTheGameIsEndedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        PluginUpdateManager manager = new PluginUpdateManager();
        // the server query that init sends cannot be had; the countdown is started as the query's answer would
        manager.init(app, "app-key", true);
        // 60 000 ms in total with 30 000 ms ticks: after 59 s the deadline is not reached, and 4
        // more seconds, 63 s in all, pass it.
        PluginUpdateManager.UpdateCountdown countdown = manager.new UpdateCountdown(60_000L, 30_000L);

        countdown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse("time is not up yet", ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue("no activity is shown: the process ends", ShadowProcess.wasKilled(Process.myPid()));

        // The killed-process record is cleared so the next check sees only a kill that happens
        // after this point.
        ShadowProcess.clearKilledProcesses();
        manager.launchPluginActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the end is reported once", ShadowProcess.wasKilled(Process.myPid()));
    }
}
