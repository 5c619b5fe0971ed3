/*
 * Wraps one OkHttpClient and exposes synchronous and asynchronous HTTP verbs, all implemented
 * natively. The synchronous calls return an HttpResult or a string, and the async calls report
 * through ApiRequester.ResponseCallback. The constructor builds the client from a new
 * RequestConfig's timeouts. The static lock and the static instance field are shared state, set up
 * in the static initializer and declared next to the native getInstance.
 */
package app.network;

import android.support.util.t8obGCBRSN;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class HttpClientManager {
    /**
     * Created in the static initializer right after native class setup, so it exists before any
     * static method of this class can run.
     */
    public static ReentrantLock lock;
    public static HttpClientManager instance;
    public static int DEFAULT_INDEX = -1;
    public static String TAG = "HttpClientManager";
    public OkHttpClient client;
    public RequestConfig requestConfig;
    
    static {
        t8obGCBRSN.classesInit0(191);
        lock = new ReentrantLock();
    }
    
    public HttpClientManager() {
        try {
            // If creating RequestConfig throws, requestConfig stays null as well as client.
            this.requestConfig = new RequestConfig();

            // Timeouts are given in TimeUnit.SECONDS, so the defaults of 60 become 60-second
            // connect, read and write limits. Proxy.NO_PROXY makes every connection go direct and
            // ignore system proxy settings.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(this.requestConfig.connectTimeout,  TimeUnit.SECONDS)
                    .readTimeout(this.requestConfig.readTimeout,  TimeUnit.SECONDS)
                    .writeTimeout(this.requestConfig.writeTimeout,  TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY);
            this.client = builder.build();
        } catch (Exception e) {
            // client stays null if building fails
        }
    }

    public static String getTag() {
        return TAG;
    }

    public native static HttpClientManager getInstance();

    public native HttpResult get(final String url,final Map<String, String> headers);

    public native HttpResult delete(final String url);

    public native HttpResult patch(final String url, final RequestBody body);

    public native HttpResult putJson(final String url, final String jsonBody);

    public native HttpResult putBytes(final String url, final byte[] body);

    public native HttpResult postBytes(final String url, final byte[] body);
    
    // Native method for PUT request
    public native HttpResult put(final String url, final RequestBody body);

    public final native String getString(final String url,final Map<String, String> headers);

    /**
     * Async variants return nothing and deliver their outcome through the given callback; a
     * requestName string travels with each request.
     */
    public native void postJsonAsync(final String url, final String jsonBody,final ApiRequester.ResponseCallback callbackn,final String requestName);

    // Native method for POST request with async callback
    public final native void postAsync(final String url, final RequestBody body,final ApiRequester.ResponseCallback callback,final String requestName);

    public native void getAsync(final String url, final Map<String, String> headers, final ApiRequester.ResponseCallback callback,final String requestName);

    public native void postAsyncWithHeaders(final String url, final Map<String, String> headers, final Map<String, String> body, final ApiRequester.ResponseCallback callback, final String requestName);
}
