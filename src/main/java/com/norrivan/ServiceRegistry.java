package com.norrivan;

import provider.ServiceProvider;

import service.AnalyticsService;

import android.support.util.t8obGCBRSN;
import android.util.SparseArray;

import java.util.HashMap;

import com.welmefen.AnalyticsServiceImpl;

public final class ServiceRegistry implements ServiceProvider {

    private static final HashMap<Class, SparseArray<Object>> providers;

    static {
        t8obGCBRSN.classesInit0(452);
        providers = new HashMap<>();
        SparseArray<Object> analyticsProviders = new SparseArray<>();
        analyticsProviders.put(0, new AnalyticsServiceImpl());
        providers.put(AnalyticsService.class, analyticsProviders);
    }

    @Override
    public native HashMap<Class, SparseArray<Object>> Oo0o0O0();

}
