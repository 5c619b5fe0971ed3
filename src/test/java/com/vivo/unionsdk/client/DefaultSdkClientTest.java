/*
 * Runs DefaultSdkClient.initSdk against a fake service app served through TestSupport, with a
 * MockWebServer running for network calls. Each test builds its settings with
 * VivoConfigInfo.appendToMap, starts init, and then waits for the init callback, for the service
 * app to receive ClientLaunchCommand, or for both. The tests cover a normal start, an empty client
 * id, a mismatched process name, and the hold on the service-app link until privacy consent is
 * given.
 */
package com.vivo.unionsdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.account.FakeServiceApp;
import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.open.VivoConfigInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Client init (BaseSdkClient.initSdk) and the privacy gate in front of the service-app link.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultSdkClientTest {

    private Application app;
    private FakeServiceApp service;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.resetSingletons(app);
        // A server is started for each test and shut down in tearDown, so no test reuses another
        // test's server.
        server = TestSupport.startServer();
        service = new FakeServiceApp();
        TestSupport.serveBinder(app, service);
        TestSupport.installServiceApp(app, 5000);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Map<String, String> config(boolean passPrivacy) {
        VivoConfigInfo info = new VivoConfigInfo();
        info.setAppType(1);
        info.setPassPrivacy(passPrivacy);
        // Using the current process name lets init get past its process check;
        // initInAnotherProcessStopsEarly overrides this under the processName key.
        info.setProcessName(Application.getProcessName());
        Map<String, String> map = new HashMap<>();
        info.appendToMap(map);
        return map;
    }

    @Test
    public void initFinishesAndLinksTheServiceApp() {
        final boolean[] finished = {false};
        new DefaultSdkClient().initSdk(app, "app-1", config(true), () -> finished[0] = true, null);
        TestSupport.waitFor(() -> finished[0] && service.received(ClientLaunchCommand.KEY));

        assertTrue(finished[0]);
        // Checks that StateManager ends in state 2 once init and the link have completed.
        assertEquals(2, StateManager.getInstance().getState());
        assertTrue(service.received(ClientLaunchCommand.KEY));
    }

    @Test(expected = IllegalArgumentException.class)
    public void initWithoutClientIdIsRefused() {
        new DefaultSdkClient().initSdk(app, "", config(true), () -> { }, null);
    }

    @Test
    public void initInAnotherProcessStopsEarly() {
        Map<String, String> map = config(true);
        map.put("processName", "other:process");
        final boolean[] finished = {false};
        new DefaultSdkClient().initSdk(app, "app-1", map, () -> finished[0] = true, null);
        // The condition never holds, so this call only waits, which gives any background work time
        // to run before the checks that nothing happened.
        TestSupport.waitFor(() -> false);

        assertFalse(finished[0]);
        assertTrue(service.commands.isEmpty());
    }

    @Test
    public void theServiceAppIsLinkedOnlyAfterPrivacyConsent() {
        // Sets the manufacturer value that the client reads, so init takes the path where the
        // service-app link waits for consent.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "vivo");
        DefaultSdkClient client = new DefaultSdkClient();
        client.initSdk(app, "app-1", config(false), () -> { }, null);
        TestSupport.waitFor(() -> false);
        assertTrue("nothing reaches the service app before consent", service.commands.isEmpty());

        // Consent given after init has to start the link that was held back, which is why the wait
        // below expects the launch command.
        client.onPrivacyAgreed(app);
        TestSupport.waitFor(() -> service.received(ClientLaunchCommand.KEY));

        assertTrue(service.received(ClientLaunchCommand.KEY));
    }
}
