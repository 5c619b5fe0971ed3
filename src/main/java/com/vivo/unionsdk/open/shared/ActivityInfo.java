/*
 * Mutable pair of an activity and an integer state, with both fields public and changeable in
 * place.
 */
package com.vivo.unionsdk.open.shared;

import android.app.Activity;

/**
 * 一个 activity 及其最近的生命周期状态（1 创建 … 6 销毁），在宿主与插件客户端之间传递
 */
public class ActivityInfo {
    public Activity mActivity;
    public int mState;

    public ActivityInfo(Activity activity, int state) {
        this.mActivity = activity;
        this.mState = state;
    }
}
