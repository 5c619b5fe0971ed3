package com.vivo.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * A clickable ad frame.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class ClickableAdView extends FrameLayout implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected int rawX;
    protected int rawY;
    protected int clickX;
    protected int clickY;
    protected int localX;
    protected int localY;

    public ClickableAdView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setOnADWidgetClickListener(AdClickListener listener) {
        this.clickListener = listener;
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
