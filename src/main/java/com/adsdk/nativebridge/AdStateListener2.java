package com.adsdk.nativebridge;

/**
 * 广告状态监听接口
 */
public interface AdStateListener2 {
    /**
     * 广告展示
     */
    void onAdShown();

    /**
     * 广告关闭
     */
    void onAdClosed();
}
