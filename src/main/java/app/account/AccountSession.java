/*
 * Central account state: a static singleton slot, registered AccountEvent listeners, the current
 * AccountCallback, an initialized flag, an app key, and a static AccountInfo shared by every
 * session. The Java accessors are static helpers that take the session explicitly. Initialization,
 * login, the login check and listener registration are native.
 */
package app.account;

import app.login.AccountCallback;
import app.login.AccountEvent;

import android.app.Activity;
import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.util.concurrent.CopyOnWriteArrayList;

public class AccountSession {
    public static AccountSession instance;
    /**
     * A copy-on-write list lets listeners be added while another thread iterates, because each add
     * replaces the backing array instead of changing it in place.
     */
    public CopyOnWriteArrayList<AccountEvent> callbacks = new CopyOnWriteArrayList<>();
    public AccountCallback callback;
    public boolean initialized;
    /**
     * Static, so every session and caller sees the same current account.
     */
    public static AccountInfo account;
    public String appKey;

    static {
        t8obGCBRSN.classesInit0(592);
    }

    /**
     * Replaces the shared account for all sessions and returns the same object, so a caller can
     * store and use it in one expression.
     */
    public static AccountInfo setAccount(AccountInfo accountInfo) {
        account = accountInfo;
        return accountInfo;
    }

    public static String getAppKey(AccountSession session) {
        return session.appKey;
    }

    public static AccountCallback getCallback(AccountSession _this) {
        return _this.callback;
    }

    public static native AccountSession getInstance();

    public native void setAppKey(String appKey);

    public native void setAppId(String appId);

    public native void addCallback(AccountEvent event);

    public native void initAccount(Context context);

    public native void initSdk(Context context);

    public native boolean isLoggedIn();

    public native void login(Activity activity, AccountCallback callback);
}
