package com.adsdk.nativebridge;

import android.app.Activity;
import android.view.View;

/**
 * 广告容器接口
 */
public interface AdViewHost {
    /**
     * 获取当前 Activity
     */
    Activity getActivity();

    /**
     * 添加广告视图
     */
    void addADView(View view, String platform);
}
