/*
 * Reads ServiceRegistry's private static providers map by reflection. It checks that loading the
 * class registers exactly one service, AnalyticsService, with a single AnalyticsServiceImpl stored
 * under SparseArray key 0.
 */
package com.norrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.welmefen.AnalyticsServiceImpl;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.AnalyticsService;

@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {
    @Test
    @SuppressWarnings("unchecked")
    public void classInitRegistersTheAnalyticsImplementationAtIndexZero() throws Exception {
        Field field = ServiceRegistry.class.getDeclaredField("providers");
        field.setAccessible(true);
        HashMap<Class, SparseArray<Object>> providers = (HashMap<Class, SparseArray<Object>>) field.get(null);

        assertEquals(1, providers.size());
        SparseArray<Object> impls = providers.get(AnalyticsService.class);
        assertEquals(1, impls.size());
        // 0 is the SparseArray key, not a position, so get(0) finds the implementation registered
        // under key 0.
        assertTrue(impls.get(0) instanceof AnalyticsServiceImpl);
        assertTrue(impls.get(0) instanceof AnalyticsService);
    }
}
