/*
 * Action task holding the cache, URL and callback for one image request; its OooOo0 step is
 * native, and the class is initialized natively in its static block.
 */
package imagecache;

import android.support.util.t8obGCBRSN;

import task.ActionTask;

public class LoadImageTask extends ActionTask {
    public final ImageCache imageCache;
    public final String url;
    public final ImageCache.ImageCallback callback;

    static {
        t8obGCBRSN.classesInit0(386);
    }

    public LoadImageTask(ImageCache ic, String url, ImageCache.ImageCallback cb) {
        super();
        this.imageCache = ic;
        this.url = url;
        this.callback = cb;
    }

    @Override
    public native void OooOo0();
}
