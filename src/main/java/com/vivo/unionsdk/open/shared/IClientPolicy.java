package com.vivo.unionsdk.open.shared;

import android.content.Context;
import android.util.SparseArray;

/**
 * 客户端工厂：宿主与插件 APK 都以此创建 ISdkClient
 */
public interface IClientPolicy {

    /** 主客户端；activities 为创建前已记录的 activity 状态 */
    ISdkClient createClient(Context context, String clientName, SparseArray<ActivityInfo> activities, int appType);

    /** 服务应用不可用时降级使用的客户端 */
    ISdkClient createDegradeClient(Context context);
}
