package com.vivo.mobilead.device;

/**
 * oaid获取结果回调
 */
public interface OaidCallback {
    void onSuccess(String oaid);

    void onFailure(Exception e);
}
