/*
 * Receives vivo union SDK account events for login, login cancel and logout, and keeps the
 * AccountSession and AccountCallback it was built with. Its native handlers can reach both through
 * these final fields, which the constructor sets once.
 */
package app.account;

import app.login.AccountCallback;

import android.support.util.t8obGCBRSN;

import com.vivo.unionsdk.open.VivoAccountCallback;

public class AccountLoginCallback implements VivoAccountCallback {
    public final AccountSession session;
    public final AccountCallback callback;

    static {
        t8obGCBRSN.classesInit0(479);
    }

    public AccountLoginCallback(AccountSession session, AccountCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public native void onVivoAccountLogin(String name, String openId, String authToken);

    @Override
    public native void onVivoAccountLoginCancel();

    @Override
    public native void onVivoAccountLogout(int requestCode);
}
