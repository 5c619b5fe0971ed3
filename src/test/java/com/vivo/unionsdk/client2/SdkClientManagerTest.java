/*
 * Exercises SdkClientManager's bootstrap. Calls made on the proxy client before any client exists
 * are queued, then replayed on the client that ClientLoader builds. setUp gives the singleton a
 * fresh InvokeQueue and no client. loadClient starts the load the way init does, through
 * ClientLoadCallback. With a fake service app installed, a queued pay reaches that app. Without
 * one, a queued exit falls to the degrade client, which shows its own dialog. The last test races
 * a worker-thread load finish against the main-looper timeout and counts how many times the client
 * is readied.
 */
package com.vivo.unionsdk.client2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.account.FakeServiceApp;
import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.invoke.InvokeQueue;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Bootstrap: calls made on the proxy client before a client is loaded are queued and replayed on
 * the client that ClientLoader builds, once it is initialised.
 * (SdkClientManager.init itself stops at SdkChecks.verifyClientInterfaces, which compares the
 * interface names with hidden strings; the load is started here the way init starts it.)
 */
@RunWith(RobolectricTestRunner.class)
public class SdkClientManagerTest {

    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.resetSingletons(app);
        server = TestSupport.startServer();
        SdkClientManager manager = SdkClientManager.getInstance();
        // Fresh queue and null clients make the proxy queue calls again, and stop calls left from
        // an earlier test from being replayed.
        ReflectionHelpers.setField(manager, "invokeQueue", new InvokeQueue());
        ReflectionHelpers.setField(manager, "client", null);
        ReflectionHelpers.setField(manager, "loadedClient", null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private List<String> queueExit(Activity activity) {
        final List<String> events = new ArrayList<>();
        // With no client loaded, exit is only queued, so the events list stays empty until the
        // replay runs and the dialog is answered.
        SdkClientManager.getInstance().getProxyClient().exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                events.add("cancel");
            }

            @Override
            public void onExitConfirm() {
                events.add("confirm");
            }
        });
        return events;
    }

    private boolean[] loadClient() {
        SdkClientManager manager = SdkClientManager.getInstance();
        final boolean[] initFinished = {false};
        // The init callback is set before the load starts, so the moment init finishes is not
        // missed.
        manager.setInitCallback(() -> initFinished[0] = true);
        VivoConfigInfo config = new VivoConfigInfo();
        config.setAppType(1);
        config.setPassPrivacy(true);
        config.setProcessName(Application.getProcessName());
        ClientLoader loader = new ClientLoader();
        // ClientLoadCallback carries the manager, the loader, a stability record, the start time
        // and the init arguments that init would otherwise pass along.
        loader.startLoad(app, new ClientLoadCallback(manager, loader, new StabilityReporter2.StabilityRecord(),
                System.currentTimeMillis(), app, "app-1", config), 1);
        return initFinished;
    }

    @Test
    public void queuedCallsReachTheLoadedClientAfterInit() {
        FakeServiceApp service = new FakeServiceApp();
        TestSupport.serveBinder(app, service);
        TestSupport.installServiceApp(app, 5000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> codes = new ArrayList<>();
        // This pay is made before any client exists, so it sits in the queue.
        SdkClientManager.getInstance().getProxyClient().payV2(activity,
                new VivoPayInfo.Builder().setCpOrderNo("cp-1").setOrderAmount("1").build(), (code, result) -> codes.add(code));

        boolean[] initFinished = loadClient();
        // Waits until the fake service app has recorded jump type 25, which the replayed pay
        // sends.
        TestSupport.waitFor(() -> initFinished[0] && service.jumpTypes().contains("25"));

        assertTrue(initFinished[0]);
        assertTrue("the queued pay waited for the link and went to the service app", service.jumpTypes().contains("25"));
        // The fake service app never answers the pay, so no result code reaches the game's
        // callback.
        assertTrue(codes.isEmpty());

        // The activity is created after init, so finding it in StateManager shows that lifecycle
        // tracking was registered during init.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame("the client tracks the game's foreground activity", game, StateManager.getInstance().getActivity());
    }

    @Test
    public void withoutTheServiceAppQueuedCallsGoToTheDegradeClient() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No service app is installed in this test, so the loaded client has to be the degrade
        // client.
        List<String> events = queueExit(activity);

        loadClient();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the web client asks itself", dialog);
        // Pressing the positive button is what turns the replayed exit into onExitConfirm.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> !events.isEmpty());
        assertEquals(Collections.singletonList("confirm"), events);
    }

    @Test
    public void aLoadFinishingAsTheTimeoutFiresReadiesTheClientOnce() throws Exception {
        final AtomicInteger ready = new AtomicInteger();
        final CountDownLatch inCallback = new CountDownLatch(1);
        final CountDownLatch timeoutRan = new CountDownLatch(1);
        // Counts each time a client is readied. When the call arrives on a worker thread, it
        // signals the test and then blocks, so the main-looper timeout gets to run while the
        // worker is still inside the callback.
        new ClientLoader().startLoad(app, (client, result) -> {
            ready.incrementAndGet();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                inCallback.countDown();
                try {
                    timeoutRan.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }, 1);
        // The worker is allowed up to 30 seconds to finish loading before the test fails.
        assertTrue("the worker load finished", inCallback.await(30, TimeUnit.SECONDS));

        // Runs the main looper five seconds ahead on Robolectric's clock, so the load timeout
        // posted there fires during the worker's callback.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        timeoutRan.countDown();
        // Exactly one call means the timeout did not ready the client a second time after the
        // worker had already done so.
        assertEquals(1, ready.get());
    }
}
