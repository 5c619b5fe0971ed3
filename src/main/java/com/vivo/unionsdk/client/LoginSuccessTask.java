/*
 * Runs as a SafetyTask that follows the wrapped LoginAccountTask to its login task's activity. For
 * that activity it opens a URL through AccountManager, then reports a stat event with one string
 * parameter.
 */
package com.vivo.unionsdk.client;

import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.SafetyTask;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class LoginSuccessTask extends SafetyTask {
    final LoginAccountTask loginAccountTask;

    public LoginSuccessTask(LoginAccountTask task) {
        super();
        loginAccountTask = task;
    }

    @Override
    public void doTask() {
        AccountManager.getInstance().openUrl(loginAccountTask.loginTask.activity, StringDecoderA.decode(new byte[]{}, 83), 0);
        final String[] params = new String[]{StringDecoderB.decode(new byte[]{}, 231)};
        StatReporter.reportEvent(loginAccountTask.loginTask.activity, StringDecoderB.decode(new byte[]{}, 150), params);
    }
}
