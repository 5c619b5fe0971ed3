/*
 * Eager singleton whose isActive and isAvailable both return Helpers.isDynamicEnv, so the two
 * always agree; getSdkVersion reports SdkHelper.SDK_VERSION.
 */
package com.vivo.unionsdk.dynamic.client.internal;

import com.vivo.unionsdk.SdkHelper;
import com.vivo.unionsdk.utils.Helpers;

/**
 * 动态（插件）客户端的运行状态：只有从插件 APK 加载的客户端处在动态环境中
 */
public class DynamicClient {

    private static final DynamicClient INSTANCE = new DynamicClient();

    public static DynamicClient getInstance() {
        return INSTANCE;
    }

    /** 当前客户端是否运行在插件里 */
    public boolean isActive() {
        return Helpers.isDynamicEnv();
    }

    /** 插件客户端是否可用 */
    public boolean isAvailable() {
        return Helpers.isDynamicEnv();
    }

    public String getSdkVersion() {
        return SdkHelper.SDK_VERSION;
    }
}
