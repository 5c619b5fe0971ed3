// Stand-in for the image view base of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): the image source attribute, the scale types by template index and the
// image's own size.
package com.vivo.advv.vaf.virtualview.view.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import java.util.List;

public class ImageBase extends ViewBase {
    private static final int KEY_SRC = "src".hashCode();

    /** Scale type by the template's scaleType index. */
    public static final List<ImageView.ScaleType> IMAGE_SCALE_TYPE = List.of(
            ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE);

    protected String mSrc;
    protected int mAutoDimX;
    protected int mAutoDimY;

    public ImageBase(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    @Override
    public boolean setAttribute(int key, String value) {
        if (super.setAttribute(key, value)) {
            return true;
        }
        if (key == KEY_SRC) {
            mSrc = value;
            return true;
        }
        return false;
    }

    /** The image source the template names, or null. */
    public String getSrc() {
        return mSrc;
    }

    public void setAutoDimX(int width) {
        mAutoDimX = width;
    }

    public void setAutoDimY(int height) {
        mAutoDimY = height;
    }

    /** Shows the bitmap; a subclass with a native view does it. */
    public void setBitmap(Bitmap bitmap) {
    }

    /** Shows the drawable, {@code refresh} asking for a new layout; a subclass with a native view does it. */
    public void setImageDrawable(Drawable drawable, boolean refresh) {
    }
}
