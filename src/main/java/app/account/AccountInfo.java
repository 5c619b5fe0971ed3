/*
 * Holds a user's id, token and name in public fields, while the setters and toString run as native
 * code with no Java body.
 */
package app.account;

import android.support.util.t8obGCBRSN;

public class AccountInfo {
    public String userId;
    public String userToken;
    public String userName;

    static {
        // Runs once, when the class is first initialized, before any instance is built or a native
        // method is called.
        t8obGCBRSN.classesInit0(153);
    }

    public native void setUserId(String userId);

    public native void setUserToken(String userToken);

    public native void setUserName(String userName);

    @Override
    public native String toString();
}
