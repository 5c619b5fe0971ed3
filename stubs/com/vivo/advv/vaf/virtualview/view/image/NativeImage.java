// Stand-in for the image view of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): shown by a NativeImageImp.
package com.vivo.advv.vaf.virtualview.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

/**
 * Without an Android context this view has no native ImageView, so its image setters do nothing.
 */
public class NativeImage extends ImageBase {
    protected NativeImageImp mNative;

    public NativeImage(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        Context androidContext = context == null ? null : context.forViewConstruction();
        if (androidContext != null) {
            mNative = new NativeImageImp(androidContext);
        }
    }

    @Override
    public View getNativeView() {
        return mNative;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        if (mNative != null) {
            mNative.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable, boolean refresh) {
        if (mNative != null) {
            mNative.setImageDrawable(drawable);
            if (refresh) {
                mNative.requestLayout();
            }
        }
    }
}
