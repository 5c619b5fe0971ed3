/*
 * Implements ServiceProvider with a static map from a service interface class to a SparseArray of
 * implementations. The array here registers one TrackingModule under TrackingService at index 0.
 * Static blocks run in source order, so the helper call runs before the map is filled.
 */
package com.jalnono;

import provider.ServiceProvider;

import services.TrackingService;

import android.support.util.t8obGCBRSN;
import android.util.SparseArray;

import java.util.HashMap;

import tracking.TrackingModule;

public final class AdapterRegistry implements ServiceProvider {
    @Override
    public native HashMap<Class, SparseArray<Object>> Oo0o0O0();

    static {
        t8obGCBRSN.classesInit0(28);
    }

    // Service interface -> implementations keyed by index
    private final static HashMap<Class, SparseArray<Object>> services = new HashMap<Class, SparseArray<Object>>();
    static {
        // A SparseArray keyed by int index, so several implementations could share one interface.
        SparseArray<Object> trackingArray = new SparseArray<Object>();
        trackingArray.put(0, new TrackingModule());
        services.put(TrackingService.class, trackingArray);
    }
}
