/*
 * A SafetyTask that, when run, takes the context, appId and config info held by the
 * ClientLoadCallback and passes them, with the caller's SdkInitCallback, to that callback's
 * sdkClientManager.startClient.
 */
package com.vivo.unionsdk.client2;

import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * 在主线程初始化刚加载好的客户端，并开始回放排队的调用
 */
class InitDispatchTask extends SafetyTask {
    final ClientLoadCallback clientLoadCallback;
    final SdkInitCallback sdkInitCallback;

    InitDispatchTask(ClientLoadCallback clientLoadCallback, SdkInitCallback sdkInitCallback) {
        this.clientLoadCallback = clientLoadCallback;
        this.sdkInitCallback = sdkInitCallback;
    }

    @Override
    public void doTask() {
        ClientLoadCallback cb = clientLoadCallback;
        cb.sdkClientManager.startClient(cb.context, cb.appId, cb.configInfo, sdkInitCallback);
    }
}
