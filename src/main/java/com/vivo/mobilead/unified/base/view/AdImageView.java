/*
 * Extends the native image node with a two-state image for muted and unmuted display, plus two
 * string attributes that hold source URLs. The constructor resolves the attribute ids for the two
 * URLs through the context's StringLoader, and setAttribute stores matching values so callers can
 * read them back with getFirstSrc and getSecondSrc. showMuted and showUnmuted take index 0 or 1
 * from either a bitmap pair given to setBitmaps or a drawable id pair, and size the view to the
 * chosen image before showing it.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AdImageView extends NativeImage {

    private Bitmap[] bitmaps;
    private int[] drawableIds;
    private String primaryUrl;
    private String secondaryUrl;
    private int primaryUrlId;
    private int secondaryUrlId;

    public AdImageView(VafContext context, ViewCache cache) {
        super(context, cache);
        StringLoader loader = context.getStringLoader();
        primaryUrlId = loader.getStringId(StringDecoderB.decode(new byte[]{}, 44), false);
        secondaryUrlId = loader.getStringId(StringDecoderA.decode(new byte[]{}, 182), false);
    }

    public String getFirstSrc() {
        return primaryUrl;
    }

    public void showMuted() {
        // Bitmaps take priority over drawable ids; if neither pair holds exactly two entries, the
        // image does not change.
        if(bitmaps != null && bitmaps.length == 2) {
            this.setAutoDimX(bitmaps[0].getWidth());
            this.setAutoDimY(bitmaps[0].getHeight());
            setBitmap(bitmaps[0]);
        } else if(drawableIds != null && drawableIds.length == 2) {
            // Drawables come from the construction context's resources; a missing context or
            // Resources leaves the current image unchanged.
            Context context = mContext.forViewConstruction();
            if (context == null) {
                return;
            }
            Resources res = context.getResources();

            if(res == null) {
                return;
            }
            Drawable drawable = res.getDrawable(drawableIds[0]);
            if (drawable != null) {
                this.setAutoDimX(drawable.getIntrinsicWidth());
                this.setAutoDimY(drawable.getIntrinsicHeight());
                setImageDrawable(drawable, false);
            }
        }
    }

    public void showUnmuted() {
        if(bitmaps != null && bitmaps.length == 2) {
            this.setAutoDimX(bitmaps[1].getWidth());
            this.setAutoDimY(bitmaps[1].getHeight());
            setBitmap(bitmaps[1]);
        } else if(drawableIds != null && drawableIds.length == 2) {
            Context context = mContext.forViewConstruction();
            if (context == null) {
                return;
            }
            Resources res = context.getResources();
            if(res == null) {
                return;
            }
            Drawable drawable = res.getDrawable(drawableIds[1]);
            if (drawable != null) {
                this.setAutoDimX(drawable.getIntrinsicWidth());
                this.setAutoDimY(drawable.getIntrinsicHeight());
                setImageDrawable(drawable, false);
            }
        }
    }

    @Override
    public boolean setAttribute(int key, String value) {
        boolean ret = super.setAttribute(key, value);
        // Only keys that the base image did not consume are checked here; ret starts true and is
        // reset to false when neither URL id matches.
        if(!ret) {
            ret = true;
            if (key == primaryUrlId) {
                primaryUrl = value;
            } else if (key == secondaryUrlId) {
                secondaryUrl = value;
            } else {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * An array that is null or not exactly two long is ignored and any earlier pair is kept, so
     * showMuted and showUnmuted can index 0 and 1 without a length check.
     */
    public void setBitmaps(Bitmap[] bitmaps) {
        if(bitmaps != null && bitmaps.length == 2) {
            this.bitmaps = bitmaps;
        }
    }

    public String getSecondSrc() {
        return secondaryUrl;
    }

    public static class ImageViewBuilder implements IBuilder {
        @Override
        public ViewBase build(VafContext context, ViewCache cache) {
            return new AdImageView(context, cache);
        }
    }

}
