/*
 * OkHttp callback holding the cache, the requested URL and the context that a download needs. Both
 * the failure and the response handlers are native, so how a response is used is not visible in
 * Java.
 */
package imagecache;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP response callback for image downloads
 */
public class DownloadCallback implements Callback {
    public final ImageCache imageCache;
    public final String url;
    public final Context context;

    static {
        t8obGCBRSN.classesInit0(248);
    }

    public DownloadCallback(ImageCache imageCache, String url, Context context) {
        this.imageCache = imageCache;
        this.url = url;
        this.context = context;
    }

    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response);
}
