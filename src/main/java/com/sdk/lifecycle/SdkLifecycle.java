/*
 * An abstract base for SDK lifecycle hooks: subclasses must supply onCreate, attachBaseContext and
 * getPayType. Initialization state is reported through final native onInitFinish and isInited,
 * which subclasses cannot override.
 */
package com.sdk.lifecycle;

import android.app.Application;
import android.content.Context;
import android.support.util.t8obGCBRSN;

/**
 * sdk生命周期回调
 *
 */
public abstract class SdkLifecycle {
    /**
     * Starts false; protected, so subclasses can read it while the final natives report state.
     */
    protected boolean mIsInited = false;

    /**
     * 当Application执行onCreate方法时触发
     */
    public abstract void onCreate(Application app);


    /**
     * Subclasses return an int pay-type code.
     */
    public abstract int getPayType();
    /**
     * 初始化完成
     */
    public final native void onInitFinish();

    /**
     * 初始化是否完成
     *
     * @return false表示未初始化完成
     */
    public final native boolean isInited();

    public abstract void attachBaseContext(Application app, Context base);


    static {
        t8obGCBRSN.classesInit0(600);
    }
}
