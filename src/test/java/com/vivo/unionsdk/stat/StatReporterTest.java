/*
 * Tests StatReporter: the first report creates a uuid kept in LoginStateStore, and DeviceParams
 * rebuilt from scratch read back the same one. A pay report whose request fails must log a
 * ProtocolException with no "SafetyTask" entry. Logs are captured by ShadowLog and cleared in
 * setUp so each search sees only this test's entries.
 */
package com.vivo.unionsdk.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.open.VivoPayInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.net.ProtocolException;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Stats (StatReporter -> DeviceParams -> DataLoader): each report carries the device's uuid, made
 * once and kept. The requests themselves stop before the network: their addresses and HTTP method
 * are hidden strings (read as ""), so they fail, and the failure must be taken without harm.
 */
@RunWith(RobolectricTestRunner.class)
public class StatReporterTest {

    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.resetSingletons(app);
        server = TestSupport.startServer();
        ShadowLog.clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * True when any captured entry carries a throwable of the given type, subclasses included
     * through isInstance.
     */
    private static boolean logged(Class<? extends Throwable> type) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (type.isInstance(item.throwable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any entry tagged "SafetyTask" counts as a worker task that failed; the test expects none.
     */
    private static boolean workerTaskFailed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("SafetyTask".equals(item.tag)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reportsCarryADeviceUuidThatIsMadeOnceAndKept() {
        StatReporter.reportEvent(app, "launch", "1");
        String uuid = LoginStateStore.getInstance(app).getUuid();
        assertFalse(TextUtils.isEmpty(uuid));

        // a new process: the device parameters are built again from what was stored
        ReflectionHelpers.setStaticField(DeviceParams.class, "instance", null);
        StatReporter.reportEvent(app, "pay", "2");

        // Both the store and the rebuilt DeviceParams give the first uuid, so the second report
        // neither replaced nor made a new one.
        assertEquals(uuid, LoginStateStore.getInstance(app).getUuid());
        assertEquals(uuid, DeviceParams.getInstance(app).getUuid());
    }

    @Test
    public void aFailedPayReportIsTakenWithoutHarm() {
        VivoPayInfo info = new VivoPayInfo.Builder().setCpOrderNo("cp-1").setOrderAmount("100").build();

        StatReporter.reportPayInfo(app, info);
        // Waiting on either log lets a worker failure also end the wait, so the second assertion
        // reports it rather than the wait timing out.
        TestSupport.waitFor(() -> logged(ProtocolException.class) || workerTaskFailed());

        assertTrue("the request failed on its hidden HTTP method", logged(ProtocolException.class));
        assertFalse("the failure listener ran without throwing", workerTaskFailed());
    }
}
