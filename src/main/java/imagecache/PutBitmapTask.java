/*
 * Runnable that carries a URL and a bitmap for a given cache; the native run body decides what is
 * done with them when the runnable executes.
 */
package imagecache;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;

public class PutBitmapTask implements Runnable {
    public final ImageCache imageCache;
    public final String url;
    public final Bitmap bitmap;

    static {
        t8obGCBRSN.classesInit0(546);
    }

    public PutBitmapTask(ImageCache ic, String url, Bitmap bmp) {
        this.imageCache = ic;
        this.url = url;
        this.bitmap = bmp;
    }

    @Override
    public native void run();
}
