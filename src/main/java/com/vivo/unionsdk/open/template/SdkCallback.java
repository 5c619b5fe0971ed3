/*
 * Receives a call's result as a string-to-string map.
 */
package com.vivo.unionsdk.open.template;

import java.util.Map;

/**
 * SdkCall 的结果回调，结果为字符串参数表
 */
public interface SdkCallback {
    void onSdkResult(Map<String, String> params);
}
