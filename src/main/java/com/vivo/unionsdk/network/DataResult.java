/*
 * Base result holding a status code and an untyped data object, both settable. PluginConfig
 * extends it with its own fields.
 */
package com.vivo.unionsdk.network;

/**
 * 网络请求的解析结果
 */
public class DataResult {

    private int statusCode;
    private Object data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
