/*
 * Holds the answer to a channel check: the numeric code lives in the inherited DataResult status
 * code, while the message and a separate success flag are stored here.
 */
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.network.DataResult;

/**
 * 渠道校验请求的结果
 */
public class ChannelResult extends DataResult {
    private String message;
    private boolean success;

    /**
     * Writes through to the parent's status code, which isValid reads back and compares with 0.
     */
    public void setCode(int code) {
        setStatusCode(code);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** 服务端正常应答（结果码 0） */
    public boolean isValid() {
        return getStatusCode() == 0;
    }

    /** 渠道是否校验通过 */
    public boolean isRight() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
