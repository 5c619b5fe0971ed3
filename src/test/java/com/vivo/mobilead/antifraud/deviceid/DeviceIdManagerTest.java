/*
 * Tests DeviceIdManager's handling of a server answer and the repeating runs of the Task base
 * class. The first test feeds handleResponse a JSON answer and expects the server id callback to
 * receive the id. It then expects requestDeviceId to hand the same id back on a later call. The
 * second test starts a repeating Task and waits for three runs.
 */
package com.vivo.mobilead.antifraud.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.task.Task;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {

    // Hidden strings decode to "", so no request can be built (getBytes("") throws); the server's
    // answer is handed in directly and the stored id must come back through requestDeviceId.
    @Test
    public void serverIdIsStoredAndHandedBackOnNextRequest() throws Exception {
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        // cachedId is static and is reset, so neither step starts from an id left by an earlier
        // test.
        AppContextHolder.cachedId = null;
        VivoAntiFraud.option = new VivoAntiFraud.VivoOption();
        DeviceIdManager2.getInstance().init("app", "ns");
        final AtomicReference<String> got = new AtomicReference<String>();
        // No latch here: got is read right after handleResponse returns, so the callback must have
        // run by then.
        VivoAntiFraud.setServerIdCallback(new Recorder(got, null));

        assertTrue(DeviceIdManager.getInstance().handleResponse(new JSONObject("{\"\":{\"\":\"srv-42\"}}")));
        assertEquals("srv-42", got.get());

        AppContextHolder.cachedId = null;
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<String> again = new AtomicReference<String>();
        // requestDeviceId may answer on another thread, so the test waits on the latch for up to 5
        // seconds.
        DeviceIdManager.getInstance().requestDeviceId(new Recorder(again, latch), false);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals("srv-42", again.get());
    }

    @Test
    public void aRepeatingTaskRunsAgainAfterItsDelay() throws Exception {
        final CountDownLatch runs = new CountDownLatch(3);
        new Task(true, 1, true, 10L, false) {
            @Override
            public void run() {
                runs.countDown();
                if (runs.getCount() == 0) {
                    // Throws on the third run, after the latch has reached zero, so the test
                    // passes once three runs happen.
                    throw new IllegalStateException("a periodic task that throws is not run again");
                }
            }
        }.start();

        assertTrue(runs.await(5, TimeUnit.SECONDS));
    }

    /**
     * Records the id from onSuccess, or "error " plus the code, into out; latch is optional and is
     * counted down only on success.
     */
    private static final class Recorder implements VivoAntiFraud.IDeviceIdCallback {
        private final AtomicReference<String> out;
        private final CountDownLatch latch;

        Recorder(AtomicReference<String> out, CountDownLatch latch) {
            this.out = out;
            this.latch = latch;
        }

        @Override
        public void onSuccess(String deviceId) {
            out.set(deviceId);
            if (latch != null) {
                latch.countDown();
            }
        }

        @Override
        public void onError(int code) {
            out.set("error " + code);
        }
    }
}
