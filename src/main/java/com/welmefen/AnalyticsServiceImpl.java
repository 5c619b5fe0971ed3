/*
 * Implements AnalyticsService with every interface method native, passing Application, Activity
 * and Context objects, event IDs and parameter maps to code outside Java. The only Java logic is
 * the static block, which makes one init call with 216 when the class is first initialized, before
 * any instance method can run.
 */
package com.welmefen;

import service.AnalyticsService;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.util.t8obGCBRSN;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

/**
 * 统计服务的实现
 */
@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsService {

    static {
        t8obGCBRSN.classesInit0(216);
    }

    @Override
    public native void O0o0OOoo(Application application, Context context);

    @Override
    public native void O0o0Oo0(Application application);

    @Override
    public native void OooOO(Context context, String eventId, HashMap<String, String> param);

    @Override
    public native void OOO0O0O();

    @Override
    public native void Oo0o0O0(Context context);

    @Override
    public native void o0O0o0oo(Activity activity);

    @Override
    public native void oOOo0O0(Activity activity);

    @Override
    public native void ooO0O(Activity activity);

    @Override
    public native void OOoo0o(String eventName, HashMap<String, Object> params);
}
