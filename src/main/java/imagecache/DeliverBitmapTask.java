/*
 * Runnable that carries a load task and a bitmap; its run body is native, and its static block
 * runs native class initialization first.
 */
package imagecache;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;

public class DeliverBitmapTask implements Runnable {
    public final LoadImageTask loadTask;
    public final Bitmap bitmap;

    static {
        t8obGCBRSN.classesInit0(388);
    }

    public DeliverBitmapTask(LoadImageTask task, Bitmap bmp) {
        this.loadTask = task;
        this.bitmap = bmp;
    }

    @Override
    public native void run();
}
