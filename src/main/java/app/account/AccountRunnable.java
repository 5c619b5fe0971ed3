package app.account;

import android.support.util.t8obGCBRSN;

/**
 * A Runnable holding one final AccountSession; all of its work happens in the native run, whenever
 * the task is executed.
 */
public class AccountRunnable implements Runnable {
    public final AccountSession session;

    static {
        t8obGCBRSN.classesInit0(652);
    }

    public AccountRunnable(AccountSession session) {
        this.session = session;
    }

    @Override
    public native void run();
}
