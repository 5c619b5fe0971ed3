/*
 * Tests NetworkChangeReceiver together with AdController's pending tasks, with the active network
 * faked through the connectivity manager's shadow. A pending task runs only when a connectivity
 * broadcast arrives while the network reads as connected. A later connected broadcast to the same
 * receiver runs nothing more. A second test checks that the package declares a receiver for the
 * connectivity action.
 */
package com.vivo.mobilead.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.manager.AdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    /**
     * Builds a Wi-Fi NetworkInfo whose detailed state and state both match the flag, and makes it
     * the active network.
     */
    private static void setConnected(Application app, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void retriesPendingRequestsOnceWhenNetworkComesUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdContextHolder.getInstance().init(app);
        AtomicInteger runs = new AtomicInteger();
        // The task adds one to the counter, so the counter's value is the number of runs.
        AdController.getInstance().addPendingTask(runs::incrementAndGet);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        setConnected(app, false);
        receiver.onReceive(app, intent);
        // While disconnected, the broadcast leaves the task pending.
        assertEquals(0, runs.get());

        setConnected(app, true);
        receiver.onReceive(app, intent);
        assertEquals(1, runs.get());

        AdController.getInstance().addPendingTask(runs::incrementAndGet);
        // Same receiver, network still connected, and a fresh task queued, yet the count stays at
        // 1.
        receiver.onReceive(app, intent);
        assertEquals("only the first connected broadcast is handled", 1, runs.get());
    }

    @Test
    public void receiverIsDeclaredForConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName());
        // queryBroadcastReceivers reads the receivers declared for the app, so exactly one must
        // match the action in this package.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(intent, 0).size());
    }
}
