package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

import java.io.File;

/**
 * An ad picture with rounded corners. It keeps where the last touch went up and hands a click
 * to its AdClickListener; a GIF is shown by its first frame.
 */
public class ImageAdView extends ImageView implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected int adType;
    protected int rawX;
    protected int rawY;
    protected int clickX;
    protected int clickY;
    protected int localX;
    protected int localY;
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
        setOnClickListener(this);
    }

    public ImageAdView(Context context, float[] cornerRadius) {
        super(context);
        if (cornerRadius != null) {
            System.arraycopy(cornerRadius, 0, radii, 0, Math.min(cornerRadius.length, radii.length));
        }
        setOnClickListener(this);
    }

    public void setOnADWidgetClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    public void setGifRoundWithOverlayColor(int color) {
        this.gifOverlayColor = color;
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            clickX = (int) event.getX();
            clickY = (int) event.getY();
            localX = clickX;
            localY = clickY;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view, AdExposureConfig.create(rawX, rawY, clickX, clickY, false, ClickMode.CLICK));
        }
    }
}
