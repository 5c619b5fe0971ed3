/*
 * Uses reflection on ServiceRegistry's private static services map. It confirms that class
 * initialisation registers only ConfigService, mapped to a SparseArray holding one ConfigModule
 * under key 0.
 */
package com.quatavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import config.ConfigModule;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.ConfigService;

@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {
    @Test
    @SuppressWarnings("unchecked")
    public void classInitRegistersTheConfigModuleAtIndexZero() throws Exception {
        Field field = ServiceRegistry.class.getDeclaredField("services");
        field.setAccessible(true);
        // field.get(null) reads the static value. Generic types are erased, so the cast fails only
        // if the field does not hold a HashMap.
        HashMap<Class, SparseArray<Object>> services = (HashMap<Class, SparseArray<Object>>) field.get(null);

        assertEquals(1, services.size());
        SparseArray<Object> impls = services.get(ConfigService.class);
        assertEquals(1, impls.size());
        assertTrue(impls.get(0) instanceof ConfigModule);
        assertTrue(impls.get(0) instanceof ConfigService);
    }
}
