/*
 * Implements ServiceProvider with a static map from a service interface class to a SparseArray of
 * implementations. The array here registers one ConfigModule under ConfigService at index 0.
 * Static blocks run in source order, so the helper call comes before the map is filled.
 */
package com.quatavan;

import config.ConfigModule;

import provider.ServiceProvider;

import services.ConfigService;

import android.support.util.t8obGCBRSN;
import android.util.SparseArray;

import java.util.HashMap;

public final class ServiceRegistry implements ServiceProvider {

    @Override
    public native HashMap<Class, SparseArray<Object>> Oo0o0O0();

    static {
        t8obGCBRSN.classesInit0(150);
    }

    // Service interface -> implementations keyed by index
    private final static HashMap<Class, SparseArray<Object>> services = new HashMap<Class, SparseArray<Object>>();
    static{
        // Index 0 holds the sole ConfigService implementation.
        SparseArray<Object> configArray = new SparseArray<Object>();
        configArray.put(0, new ConfigModule());
        services.put(ConfigService.class, configArray);
    }
}
