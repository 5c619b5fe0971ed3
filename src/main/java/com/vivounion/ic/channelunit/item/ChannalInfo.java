/*
 * Holds the result of a channel read, built through one of two constructors: success stores the
 * string, and failure stores the exception with a null channel.
 */
package com.vivounion.ic.channelunit.item;

/**
 * 从安装包读到的渠道信息；读取失败时 mException 记下原因
 */
public class ChannalInfo {
    private final String channel;
    /**
     * This field is public and mutable, so setting it on a successful result makes isRight false.
     */
    public Exception mException;

    public ChannalInfo(String channel) {
        this.channel = channel;
    }

    public ChannalInfo(Exception e) {
        this.channel = null;
        this.mException = e;
    }

    /** 读到了非空渠道 */
    public boolean isRight() {
        return mException == null && channel != null && channel.length() > 0;
    }

    public String getChannel() {
        // Never returns null, so a failed result reads as an empty string.
        return channel == null ? "" : channel;
    }
}
