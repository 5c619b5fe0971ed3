/*
 * Tests the OAID lookups of DeviceIdProvider and ServiceBindIdProvider against fake vendor
 * services registered with Robolectric's shadow application. Each lookup binds a service, reads
 * the id through Binder transactions and is expected to unbind afterwards. The reads block until
 * the connection arrives, and Robolectric delivers it on the main looper. For that reason
 * offMainThread runs each read on a worker while the test thread idles the looper. The static
 * package and action of BrandProviderA point the binding at the fake and are reset after each
 * test.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    /** A vendor id service: transaction 3 answers whether it supports the OAID, 1 gives it. */
    private static Binder vendorService(final boolean supported, final String oaid) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Every reply starts with the no-exception header, followed by the int for
                // transaction 3 or the id string for any other code.
                reply.writeNoException();
                if (code == 3) {
                    reply.writeInt(supported ? 1 : 0);
                } else {
                    reply.writeString(oaid);
                }
                return true;
            }
        };
    }

    private static void bindable(Application app, Binder service) {
        BrandProviderA.servicePackage = "vendor.id";
        BrandProviderA.serviceAction = "vendor.id.BIND";
        Intent intent = new Intent("vendor.id.BIND").setPackage("vendor.id");
        // Only a bind intent with this action and package reaches the fake service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("vendor.id", "vendor.id.IdService"), service);
    }

    @After
    public void resetService() {
        BrandProviderA.servicePackage = "";
        BrandProviderA.serviceAction = "";
    }

    private static String lookUp(Application app) throws Exception {
        return offMainThread(new DeviceIdProvider(app)::getDeviceId);
    }

    /** Runs the read off the main thread and lets the main looper deliver the connection. */
    private static String offMainThread(Supplier<String> read) throws Exception {
        final AtomicReference<String> id = new AtomicReference<>();
        Thread worker = new Thread(() -> id.set(read.get()));
        worker.start();
        // Idling delivers the pending connection; join(2) waits 2 ms per turn, so the loop ends
        // soon after the worker returns.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(2);
        }
        return id.get();
    }

    // The manufacturer names are hidden strings (""), so every device picks the first fetcher,
    // which binds the vendor's id service.
    @Test
    public void readsTheOaidFromTheVendorService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindable(app, vendorService(true, "oaid-42"));

        assertEquals("oaid-42", lookUp(app));
        assertEquals("the service is let go", 1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void noIdWhenUnsupportedOrNoService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindable(app, vendorService(false, "oaid-42"));
        // With transaction 3 answering 0, the provider gives "" even though the service holds an
        // id.
        assertEquals("the service says it has no OAID", "", lookUp(app));

        // Binding now fails outright, and the provider again gives "".
        shadowOf(app).declareActionUnbindable("vendor.id.BIND");
        assertEquals("the service can't be bound", "", lookUp(app));
    }

    @Test
    public void givesUpAfterTheTimeout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindable(app, vendorService(true, "late"));
        // The main looper is never run, so the connection never arrives within 150 ms.
        assertEquals("", new DeviceIdProvider(app).getDeviceId());
        // the abandoned read is interrupted and lets the service go (before the next test starts)
        for (int i = 0; i < 500 && shadowOf(app).getUnboundServiceConnections().isEmpty(); i++) {
            // Polls up to 500 times at 10 ms each, about 5 seconds in all, for the late unbind.
            Thread.sleep(10);
        }
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void letsTheServiceGoAfterReadingTheId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered without an intent, so any bind reaches this binder, which answers "oaid-7" to
        // every transaction.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("vendor.id", "vendor.id.IdService"),
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeNoException();
                        reply.writeString("oaid-7");
                        return true;
                    }
                });

        // ServiceBindIdProvider also blocks until the connection arrives, so it too is read
        // through offMainThread.
        assertEquals("oaid-7", offMainThread(new ServiceBindIdProvider(app)::getId));
        assertEquals("the service is let go", 1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
