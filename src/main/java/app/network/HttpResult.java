/*
 * Response value holding a body, message, URL, retry interval and request time. Its getters,
 * setters and toString are native.
 */
package app.network;

import android.support.util.t8obGCBRSN;

public class HttpResult {
    /**
     * No initializer, so body is null until it is set, unlike message and url, which start as
     * empty strings.
     */
    public byte[] body;
    public String message = "";
    public String url = "";
    /**
     * Default retry interval of 500, used until setRetryIntervalMs runs.
     */
    public int retryIntervalMs = 500;
    public long requestTime = 0;

    static {
        t8obGCBRSN.classesInit0(355);
    }

    public native String getUrl();
    
    public native void setUrl(String url);
    
    public native int getRetryIntervalMs();
    
    public native void setRetryIntervalMs(int retryIntervalMs);
    
    public native String getMessage();
    
    public native void setMessage(String message);
    
    public native byte[] getBody();
    
    public native void setBody(byte[] body);
    
    @Override
    public native String toString();
}
