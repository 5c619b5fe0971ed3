package com.vivo.ic;

import android.content.Context;

/**
 * Start of the ic libraries: keeps the application context.
 */
public class BaseLib {
    private static volatile Context context;

    public static void init(Context ctx, String appName) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
