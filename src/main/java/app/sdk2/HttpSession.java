package app.sdk2;

import app.task.BaseHelper;
import app.network.ApiRequester;

import android.support.util.t8obGCBRSN;

import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Holds an OkHttp client, a base URL, a list of pending URLs and a started flag for HTTP work. The
 * constructor leaves the client null, the flag false and the base URL empty until they are set
 * elsewhere. forwardUrl gives static access to the final start method.
 */
public class HttpSession extends BaseHelper {
    public OkHttpClient client;
    public String baseUrl;
    /**
     * A copy-on-write list, so pending URLs can be added while another thread iterates over them.
     */
    public CopyOnWriteArrayList<String> pending;
    public boolean started;

    static {
        t8obGCBRSN.classesInit0(111);
    }

    public HttpSession() {
        this.pending = new CopyOnWriteArrayList<>();
        this.client = null;
        this.started = false;
        new ApiRequester();
        this.baseUrl = "";
    }

    public static native HttpSession getInstance();

    public static void forwardUrl(HttpSession session, String url) {
        session.start(url);
    }

    public native void setBaseUrl(String url);

    public final native void start(String url);

    public native void cancel();

    public final native void stop();

    public final native String getUrl();
}
