/*
 * Hands the application context of whatever context init receives to ClientContextProvider, so
 * later steps use a process-wide context rather than an activity.
 */
package com.vivo.unionsdk;

import android.content.Context;

import com.vivo.unionsdk.dynamic.client.internal.ClientContextProvider;

/**
 * SDK 运行环境：初始化时记下应用上下文，供模块加载等后续步骤使用
 */
public class SdkEnvironment {

    public static void init(Context context) {
        ClientContextProvider.setContext(context.getApplicationContext());
    }
}
