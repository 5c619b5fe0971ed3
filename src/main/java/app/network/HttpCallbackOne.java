package app.network;

import android.support.util.t8obGCBRSN;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that ties one request to the manager, the caller's ResponseCallback and a
 * preallocated HttpResult. Each is final and set once.
 */
public class HttpCallbackOne implements Callback {
    
    public final HttpClientManager manager;
    public final ApiRequester.ResponseCallback callback;
    public final HttpResult result;
    
    static {
        t8obGCBRSN.classesInit0(691);
    }
    
    /**
     * No argument is checked for null. OkHttp invokes exactly one of onFailure or onResponse for
     * each enqueued call.
     */
    public HttpCallbackOne(HttpClientManager manager, ApiRequester.ResponseCallback callback, HttpResult result) {
        this.manager = manager;
        this.callback = callback;
        this.result = result;
    }
    
    // Native method for onFailure callback
    // Native implementation handles failure callback processing
    @Override
    public native void onFailure(Call call, IOException e);

    // Native method for onResponse callback
    // Native implementation handles response callback processing
    @Override
    public native void onResponse(Call call, Response response);
}
