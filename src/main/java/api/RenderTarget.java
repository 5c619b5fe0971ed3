package api;

import android.graphics.Bitmap;

/**
 * A surface the render engine draws a scene part into.
 */
public class RenderTarget {
    public final String path;
    public final Bitmap bitmap;

    public RenderTarget(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
