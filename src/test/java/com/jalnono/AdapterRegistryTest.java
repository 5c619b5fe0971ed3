/*
 * Inspects AdapterRegistry's private static services map by reflection. It checks that loading the
 * class alone leaves exactly one entry, keyed by TrackingService. That entry's SparseArray holds
 * one TrackingModule, under key 0, that also implements TrackingService.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.TrackingService;
import tracking.TrackingModule;

@RunWith(RobolectricTestRunner.class)
public class AdapterRegistryTest {
    @Test
    @SuppressWarnings("unchecked")
    public void classInitRegistersTheTrackingModuleAtIndexZero() throws Exception {
        Field field = AdapterRegistry.class.getDeclaredField("services");
        field.setAccessible(true);
        HashMap<Class, SparseArray<Object>> services = (HashMap<Class, SparseArray<Object>>) field.get(null);

        // Exactly one key means nothing else is registered when the class is initialised.
        assertEquals(1, services.size());
        SparseArray<Object> impls = services.get(TrackingService.class);
        assertEquals(1, impls.size());
        assertTrue(impls.get(0) instanceof TrackingModule);
        assertTrue(impls.get(0) instanceof TrackingService);
    }
}
