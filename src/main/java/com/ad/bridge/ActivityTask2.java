/*
 * Runnable that keeps an ActivityHook and an Activity fixed at construction and hands them to its
 * native run body whenever the task executes.
 */
package com.ad.bridge;

import android.app.Activity;
import android.support.util.t8obGCBRSN;

public class ActivityTask2 implements Runnable {
    static {
        t8obGCBRSN.classesInit0(80);
    }

    public final ActivityHook context;
    public final Activity activity;

    public ActivityTask2(ActivityHook activityHook, Activity activity) {
        this.context = activityHook;
        this.activity = activity;
    }

    @Override
    public native void run();
}
