/*
 * Strategy interface: each implementation processes a given SdkCall against the supplied
 * ISdkClient.
 */
package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

/**
 * 处理一种 SdkCall
 */
public interface CallHandler {
    void handle(ISdkClient client, SdkCall call);
}
