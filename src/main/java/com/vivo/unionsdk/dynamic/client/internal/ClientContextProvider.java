/*
 * Static holder for one shared Context: getContext returns null until setContext runs, and each
 * call to setContext replaces the previous value.
 */
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;

/**
 * 客户端所用的应用上下文，由 SdkEnvironment.init 设置
 */
public class ClientContextProvider {

    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
