/*
 * Checks how SplashReporter turns a SplashModel into AdEventDispatcher reports: exposure delays
 * are grouped into buckets, and error reports carry their code and success flag. A static receiver
 * installed in setUp records each report's id, values and event type, and tearDown removes it.
 */
package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import report.AdEventDispatcher;
import report.AdEventType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashReporterTest {
    /** Each report as {event id, value1, value2}. */
    private final List<int[]> events = new ArrayList<>();
    private final List<AdEventType> types = new ArrayList<>();

    @Before
    public void setUp() {
        AdEventDispatcher.receiver = (id, type, v1, v2, extra) -> {
            events.add(new int[] {id, v1, v2});
            types.add(type);
        };
    }

    @After
    public void tearDown() {
        AdEventDispatcher.receiver = null;
    }

    @Test
    public void delaysAreBucketedBy500AndCappedAt20() {
        SplashModel model = new SplashModel();
        model.delay = 3200;
        // Each reportExposure call sends two events, so the second call's reports sit at indexes 2
        // and 3. A delay of 3200 ms gives 3200 / 500 = 6 in the first event's second value. A
        // delay of 15000 ms would give 30 and is capped at 20. The boolean shows as the second
        // event's first value: 1 for true, 2 for false.
        SplashReporter.reportExposure(model, 4011, true);
        model.delay = 15000;
        SplashReporter.reportExposure(model, 4011, false);

        assertEquals(1010062, events.get(0)[0]);
        assertEquals(6, events.get(0)[2]);
        assertEquals(1, events.get(1)[1]);
        assertEquals(20, events.get(2)[2]);
        assertEquals(2, events.get(3)[1]);
    }

    @Test
    public void errorCarriesItsCodeAndTheSuccessFlagOnlyOnceSet() {
        SplashModel model = new SplashModel();
        model.fullScreen = true;

        // With no code the report is 1401002 with value 11, and its event type's success is null
        // because successFlag is still unset.
        SplashReporter.reportError(model, null);
        model.successFlag.set(true);
        SplashReporter.reportError(model, 5012);
        // A null model sends no report, which is why three calls leave two events.
        SplashReporter.reportError(null, 5012);

        assertEquals(2, events.size());
        assertEquals(1401002, events.get(0)[0]);
        assertEquals(11, events.get(0)[1]);
        assertNull(types.get(0).success);
        assertEquals(1401001, events.get(1)[0]);
        assertEquals(5012, events.get(1)[2]);
        assertTrue(types.get(1).success);
    }
}
