package com.pay.sdk.JiT;

/**
 * A settings notice of the JiT pay session (com.zallaria.NativeSession.dispatchNotice).
 */
public class Settings {
}
