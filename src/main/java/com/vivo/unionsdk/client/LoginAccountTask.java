/*
 * Moves the end of a cookie sync back to the main thread by posting a LoginSuccessTask built from
 * this object, which keeps the originating LoginTask.
 */
package com.vivo.unionsdk.client;

import com.vivo.unionsdk.account.SyncCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

/**
 * cookie 同步完后在主线程打开登录页（LoginSuccessTask）
 */
class LoginAccountTask implements SyncCallback {
    final LoginTask loginTask;

    LoginAccountTask(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onComplete() {
        ThreadUtils.runOnUiThread(new LoginSuccessTask(this));
    }
}
