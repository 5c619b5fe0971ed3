/*
 * Receives a success flag together with info and extra strings.
 */
package com.vivo.unionsdk.open;

/**
 * 社区信息回调
 */
public interface VivoCommunityCallback {

    void onCommunityResult(boolean success, String info, String extra);
}
