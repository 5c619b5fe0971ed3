/*
 * Reports an identity check: success, or failure with an error code.
 */
package com.vivo.unionsdk.open;

/**
 * 身份校验结果回调
 */
public interface AuthenticCallback {

    void verifyOk();

    void verifyFailed(int errorCode);
}
