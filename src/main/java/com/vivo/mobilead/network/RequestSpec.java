package com.vivo.mobilead.network;

import java.util.Map;

import decoder.StringDecoderA;

/**
 * 网络请求的抽象定义
 *
 * @param <T> 子类解析结果
 */
public abstract class RequestSpec<T> extends BaseRequest {

    private final int id;
    private final String url;
    protected ResponseListener callback;

    private volatile boolean cancelled = false;
    private volatile boolean retry = false;

    public RequestSpec(int id, String url, ResponseListener callback) {
        this.id = id;
        this.url = url;
        this.callback = callback;
    }

    public void deliver(T response) {
        if (null != callback) {
            callback.onResponse(response);
        }
    }

    public abstract T parseResponse(Response2 response) throws RequestException;

    public abstract Map<String, String> getHeaders();

    public void onResponse(T response) {
        deliver(response);
    }

    /** The request's parameters, as its getHeaders() holds them; a POST sends them as its body. */
    public Map<String, String> getParams() {
        return getHeaders();
    }

    public int getId() {
        return id;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** True when the parameters are to be sent encrypted (CachedRequest sets it). */
    public boolean needsVerify() {
        return cancelled;
    }

    /** True once the parameters were encrypted. */
    public boolean isVerified() {
        return retry;
    }

    /** How HttpRequestTask sends the request: 2 writes the parameters as its body. */
    public int getRequestMethod() {
        return id;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getUrl() {
        return url;
    }

    public String getCharset() {
        return "UTF-8";
    }

    public String getMethod() {
        return StringDecoderA.decode(new byte[]{}, 59);
    }
}
