/*
 * Draws an ad picture clipped to a rounded rectangle, rebuilding the clip from the view's current
 * size on every draw. Radii come from the constructor, either one value for all corners or up to
 * eight per-corner values. setGif and loadImage decode a single bitmap from bytes or a file, and
 * fall back to a background colour when nothing decodes.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.File;

/**
 * An ad picture with rounded corners; a GIF is shown by its first frame.
 */
public class ImageAdView extends AdMaterialView {
    protected int adType;
    /**
     * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect reads
     * them: top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int gifOverlayColor;

    public ImageAdView(Context context, int cornerRadius) {
        super(context);
        this.adType = cornerRadius;
        for (int i = 0; i < radii.length; i++) {
            radii[i] = cornerRadius;
        }
    }

    public ImageAdView(Context context, float[] cornerRadius) {
        super(context);
        if (cornerRadius != null) {
            // A shorter array leaves the remaining radii at 0, so {20, 20, 20, 20} rounds only the
            // top two corners, and null keeps every corner square.
            System.arraycopy(cornerRadius, 0, radii, 0, Math.min(cornerRadius.length, radii.length));
        }
    }

    public void setGifRoundWithOverlayColor(int color) {
        this.gifOverlayColor = color;
    }

    public void loadImage(byte[] data, File file) {
        setGif(data, file);
    }

    public void setGif(byte[] data, File file) {
        Bitmap frame = null;
        if (data != null && data.length > 0) {
            frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else if (file != null && file.exists()) {
            frame = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (frame != null) {
            setImageBitmap(frame);
        } else if (gifOverlayColor != 0) {
            // A colour of 0 means none was set, so in that case a failed decode leaves the view
            // unchanged.
            setBackgroundColor(gifOverlayColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
