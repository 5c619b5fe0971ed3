/*
 * A SafetyTask whose doTask asks the AccountCookieManager for the activity to sync cookies,
 * passing a LoginAccountTask so that the login page opens on the UI thread afterwards.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;

import com.vivo.unionsdk.account.AccountCookieManager;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * 网页登录第一步（工作线程）：把保存的账号 cookie 同步到 WebView，再打开登录页
 */
class LoginTask extends SafetyTask {
    final UnionSdkImpl client;
    final Activity activity;

    LoginTask(UnionSdkImpl client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void doTask() {
        AccountCookieManager.getInstance(activity).syncCookies(new LoginAccountTask(this));
    }
}
