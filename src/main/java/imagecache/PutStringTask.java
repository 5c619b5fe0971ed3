/*
 * Runnable carrying a URL and a file name for a given cache, matching the arguments of
 * ImageCache.putString; the work itself is native.
 */
package imagecache;

import android.support.util.t8obGCBRSN;

public class PutStringTask implements Runnable {
    public final ImageCache imageCache;
    public final String url;
    public final String fileName;

    static {
        t8obGCBRSN.classesInit0(740);
    }

    public PutStringTask(ImageCache ic, String url, String fileName) {
        this.imageCache = ic;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public native void run();
}
