package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * The action button (open/download) of an ad.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class AdActionButton extends TextView implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected int rawX;
    protected int rawY;
    protected int clickX;
    protected int clickY;
    protected int clickState;

    public AdActionButton(Context context) {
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
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view, AdExposureConfig.create(rawX, rawY, clickX, clickY, false, ClickMode.CLICK));
        }
    }

    /**
     * Remembers the state the button was in when it was clicked.
     */
    protected void updateClickState(int state) {
        this.clickState = state;
        setSelected(state != 0);
    }
}
