/*
 * Receives the channel string once it has been read.
 */
package com.vivo.unionsdk.open;

/**
 * 渠道信息回调
 */
public interface ChannelInfoCallback {

    void onReadResult(String channel);
}
