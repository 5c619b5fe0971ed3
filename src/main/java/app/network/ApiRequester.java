/*
 * HTTP request class whose GET, JSON POST, form POST and RequestBody POST calls are all native and
 * return an HttpResult. ResponseCallback is the hook for receiving a result later.
 */
package app.network;

import android.support.util.t8obGCBRSN;

import java.util.Map;

import okhttp3.RequestBody;

public class ApiRequester {
    
    static {
        t8obGCBRSN.classesInit0(54);
    }
    
    /**
     * Field initializers run before the constructor body, so requestConfig already holds a new
     * RequestConfig when init runs.
     */
    public ApiRequester() {
        init();
    }
    
    // Native method for initialization
    public final native void init();
    
    public native HttpResult get(String url);
    
    public native HttpResult postJson(String url, String jsonBody);
    
    public native HttpResult postForm(String url, Map<String, String> params);
    
    public final native HttpResult post(String url, RequestBody body);
    
    public static interface ResponseCallback {
        void onResult(HttpResult result);
    }

    public RequestConfig requestConfig = new RequestConfig();
    
}
