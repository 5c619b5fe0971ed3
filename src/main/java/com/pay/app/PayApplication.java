/*
 * Subclasses SdkLifecycle with its pay type and lifecycle hooks (attachBaseContext, onCreate)
 * declared native, so their behavior is bound at run time through JNI rather than written in Java.
 */
package com.pay.app;

import android.app.Application;
import android.content.Context;
import android.support.util.t8obGCBRSN;

import com.sdk.lifecycle.SdkLifecycle;

public class PayApplication extends SdkLifecycle {

    static {
        t8obGCBRSN.classesInit0(725);
    }

    public final native void Oo0o0O0();

    /**
     * A static nested Runnable that keeps the PayApplication in a final field, which its native
     * run can reach once the task executes.
     */
    public static class InitRunnable implements Runnable {

        public final PayApplication app;

        static {
            t8obGCBRSN.classesInit0(39);
        }

        public InitRunnable(PayApplication app){
            this.app = app;
        }

        @Override
        public native void run();
    }

    @Override
    public native int getPayType();

    @Override
    public native void attachBaseContext(Application app, Context base);

    @Override
    public native void onCreate(Application app);
}
