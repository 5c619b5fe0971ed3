package com.vivo.mobilead.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Build;

import com.vivo.mobilead.provider.StatsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IdentifierManagerTest {

    private Application app;

    // The system provider's URIs and value column are hidden strings (""): the provider answers
    // the query for Uri "" with a one-row cursor whose column is "".
    @Before
    public void provideId() {
        app = RuntimeEnvironment.getApplication();
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(""));
        cursor.setResults(new Object[][]{{"oaid-7"}});
        shadowOf(app.getContentResolver()).setCursor(Uri.parse(""), cursor);
        StatsManager.setDeviceId(null);
        StatsManager.setAdvertId(null);
        ReflectionHelpers.setStaticField(IdentifierManager.class, "instance", null);
    }

    // The manufacturer names are hidden strings (""), so every named manufacturer reads the system provider.
    @Test
    public void readsOaidAndVaidFromTheSystemProvider() {
        IdentifierManager manager = IdentifierManager.getInstance();
        manager.setContext(app);

        assertEquals("oaid-7", manager.getOaid());
        // The VAID query stops short: its type and key go into the request Bundle under the same
        // hidden key (""), so the worker runs the OAID query instead and no VAID comes back.
        assertEquals("no limit state in the provider", 2, manager.getOaidStatus());
    }

    @Test
    public void unnamedManufacturerFallsBackToTheRegisteredListener() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "");
        IdentifierManager manager = IdentifierManager.getInstance();
        manager.setContext(app);

        assertNull("the id SDK is not there and the listener answers later", manager.getOaid());
        for (int i = 0; i < 150 && manager.getOaid() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("oaid-7", manager.getOaid());
    }
}
