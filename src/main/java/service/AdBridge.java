/*
 * Declares the ad core's service calls as a stateless interface; they take an AdInfo, page and tag
 * strings, codes with messages, and flags.
 */
package service;

import com.adsdk.nativebridge.AdInfo;

import org.json.JSONObject;

/**
 * The ad core's service interface, found through its ServiceImpl (AdBridgeImpl).
 */
public interface AdBridge {
    void O0o0Oo0(AdInfo e, int tpl, String page, String tag);

    int ooOOOO0(String page, String tag);

    JSONObject Oo0o0O0(String e, boolean t);

    boolean oOOo0O0(boolean e, String p, String r);

    void o0O0o0oo();

    /**
     * Takes a code and a message, while OooOO also takes a page.
     */
    void OooOo0(int code, String message);

    void OooOO(int code, String message, String page);

    boolean ooO0O();

    boolean OOoo0o(String flag);
}
