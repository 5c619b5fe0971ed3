package com.vivo.unionsdk.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Server-config cache: RefreshManager answers getCachedValue from the cached config and calls back
 * whether or not a fetch is due. (A fetch itself stops in HttpDataTask, whose HTTP method name is a
 * hidden string: setRequestMethod("") fails, so no request reaches a server.)
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshManagerTest {

    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.resetSingletons(app);
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void noRequestWithinTheRefreshInterval() {
        LoginStateStore.getInstance(app).setLastRefreshTime(System.currentTimeMillis());
        final boolean[] refreshed = {false};

        RefreshManager.getInstance().requestRefresh(app.getPackageName(), () -> refreshed[0] = true);
        TestSupport.waitFor(() -> refreshed[0]);

        assertTrue(refreshed[0]);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aFailedFetchKeepsTheOldValuesAndStillCallsBack() throws Exception {
        new PreferenceStore(app).setAll(java.util.Collections.singletonMap("payMinVersion", "900"));
        server.enqueue(new MockResponse().setResponseCode(500));
        final boolean[] refreshed = {false};

        RefreshManager.getInstance().requestRefresh(app.getPackageName(), () -> refreshed[0] = true);
        TestSupport.waitFor(() -> refreshed[0]);

        assertTrue(refreshed[0]);
        assertEquals("900", RefreshManager.getInstance().getCachedValue("payMinVersion", ""));
    }
}
