/*
 * A FrameLayout that stacks a full-size image view under a full-size text view with a transparent
 * background, both centered, so text can sit over a picture. When any of the four corner radii is
 * nonzero, draw clips everything, children included, to a rounded rectangle the size of the
 * measured view. The radius setters only store values, which take effect on the next draw. The
 * other setters forward text styling to the TextView and image settings to the image view. The
 * IView methods let the virtual-view framework drive measuring and layout by forwarding to the
 * View's own methods.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.advv.vaf.virtualview.view.image.NativeImageImp;
import com.vivo.mobilead.util.VOpenLog;

import java.io.File;

import strings.StringDecoderB;

public class RoundedTextImageView extends FrameLayout implements IView {
    /**
     * Corner radii start at 0, meaning no clipping; each value serves as both the x and y radius
     * of its corner.
     */
    private int borderBottomLeftRadius;
    private int borderBottomRightRadius;
    private int borderTopLeftRadius;
    private int borderTopRightRadius;
    /**
     * The path and rect are reused and reset on each clipped draw instead of being allocated every
     * frame.
     */
    private Path clipPath;
    private RectF clipRect;
    private NativeImageImp imageView;
    private TextView textView;

    public RoundedTextImageView(Context context) {
        super(context);
        this.borderTopLeftRadius = 0;
        this.borderTopRightRadius = 0;
        this.borderBottomLeftRadius = 0;
        this.borderBottomRightRadius = 0;
        this.clipPath = new Path();
        this.clipRect = new RectF();
        // The image is added first, so the text view is drawn on top of it.
        this.imageView = new NativeImageImp(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // 17 is Gravity.CENTER.
        layoutParams.gravity = 17;
        addView(this.imageView, layoutParams);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.textView = new TextView(context);
        // A color of 0 is fully transparent, so the image shows through behind the text.
        this.textView.setBackgroundColor(0);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        layoutParams2.gravity = 17;
        addView(this.textView, layoutParams2);
        // A ViewGroup marked will-not-draw may have its draw skipped in favor of dispatching
        // straight to children; clearing the flag lets the clipping override run.
        setWillNotDraw(false);
    }

    /**
     * Raw image bytes and a file are passed on to the image view's decode2Src.
     */
    public void decodeImage(byte[] data, File file) {
        this.imageView.decode2Src(data, file);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void draw(Canvas canvas) {
        try {
            // With all radii at 0, the clipping work is skipped and the view draws normally.
            if (this.borderTopLeftRadius != 0 || this.borderTopRightRadius != 0 || this.borderBottomLeftRadius != 0 || this.borderBottomRightRadius != 0) {
                // The measured size is used, so the clip covers the whole view as last measured.
                this.clipRect.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
                this.clipPath.reset();
                // addRoundRect takes eight values, an x and y radius per corner in the order
                // top-left, top-right, bottom-right, bottom-left; each stored radius fills both
                // slots of its pair.
                float[] radii = new float[8];
                int topLeft = this.borderTopLeftRadius;
                radii[0] = topLeft;
                radii[1] = topLeft;
                int topRight = this.borderTopRightRadius;
                radii[2] = topRight;
                radii[3] = topRight;
                int bottomRight = this.borderBottomRightRadius;
                radii[4] = bottomRight;
                radii[5] = bottomRight;
                int bottomLeft = this.borderBottomLeftRadius;
                radii[6] = bottomLeft;
                radii[7] = bottomLeft;
                this.clipPath.addRoundRect(this.clipRect, radii, Path.Direction.CCW);
                // The canvas state is saved before the clip is applied, and the children are then
                // drawn inside that clip.
                canvas.save();
                canvas.clipPath(this.clipPath);
                super.draw(canvas);
                return;
            }
            super.draw(canvas);
        } catch (Exception e) {
            // Any exception while drawing is logged with its message and not rethrown.
            VOpenLog.w(StringDecoderB.decode(new byte[0],244), "" + e.getMessage());
        }
    }

    public void setTextSize(int unit, float size) {
        // unit is a TypedValue unit constant, passed through unchanged.
        this.textView.setTextSize(unit, size);
    }

    public void setTypeface(Typeface typeface, int style) {
        this.textView.setTypeface(typeface, style);
    }

    public void setLineSpacing(float add, float mult) {
        // add is extra spacing and mult a multiplier, in the order TextView.setLineSpacing
        // expects.
        this.textView.setLineSpacing(add, mult);
    }

    @Override // com.vivo.advv.vaf.virtualview.core.IView
    public void comLayout(int left, int top, int right, int bottom) {
        // The framework's layout call is forwarded to the View's own layout.
        layout(left, top, right, bottom);
    }

    @Override // com.vivo.advv.vaf.virtualview.core.IView
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override // com.vivo.advv.vaf.virtualview.core.IView
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override // com.vivo.advv.vaf.virtualview.core.IView
    public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring goes through View.measure, so the FrameLayout measures both children as usual.
        measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // com.vivo.advv.vaf.virtualview.core.IView
    public void onComLayout(boolean changed, int left, int top, int right, int bottom) {
        onLayout(changed, left, top, right, bottom);
    }

    @Override // com.vivo.advv.vaf.virtualview.core.IView
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBorderBottomLeftRadius(int radius) {
        this.borderBottomLeftRadius = radius;
    }

    public void setBorderBottomRightRadius(int radius) {
        this.borderBottomRightRadius = radius;
    }

    public void setBorderTopLeftRadius(int radius) {
        this.borderTopLeftRadius = radius;
    }

    public void setBorderTopRightRadius(int radius) {
        this.borderTopRightRadius = radius;
    }

    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        this.textView.setEllipsize(truncateAt);
    }

    public void setGravity(int gravity) {
        this.textView.setGravity(gravity);
    }

    public void setLines(int lines) {
        this.textView.setLines(lines);
    }

    public void setMaxEms(int maxEms) {
        this.textView.setMaxEms(maxEms);
    }

    public void setMaxHeight(int maxHeight) {
        this.textView.setMaxHeight(maxHeight);
    }

    public void setMaxLines(int maxLines) {
        this.textView.setLines(maxLines);
    }

    public void setMaxWidth(int maxWidth) {
        this.textView.setMaxWidth(maxWidth);
    }

    public void setPaintFlags(int flags) {
        this.textView.setPaintFlags(flags);
    }

    public void setPicBg(Bitmap bitmap) {
        // Sets the picture on the image view, beneath the text.
        this.imageView.setImageBitmap(bitmap);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Replaces the FIT_XY scale type set in the constructor.
        this.imageView.setScaleType(scaleType);
    }

    public void setText(CharSequence charSequence) {
        this.textView.setText(charSequence);
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    public void setTvBg(int color) {
        // Replaces the transparent text background set in the constructor; an opaque color hides
        // the image behind the text area.
        this.textView.setBackgroundColor(color);
    }
}
