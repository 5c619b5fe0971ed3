package com.pay.sdk.JiT;

/**
 * The JiT pay session's settings handler (com.zallaria.NativeSession.handler); called by native
 * code.
 */
public interface SettingsListener {
}
