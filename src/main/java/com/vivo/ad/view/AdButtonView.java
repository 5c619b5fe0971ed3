package com.vivo.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * The action button of an ad, and the base of the clickable ad texts.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class AdButtonView extends TextView implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected int rawX;
    protected int rawY;
    protected int clickX;
    protected int clickY;
    protected int localX;
    protected int localY;

    public AdButtonView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public AdButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setOnADWidgetClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int[] point = AdTouchHelper.upPoint(event);
        if (point != null) {
            rawX = point[0];
            rawY = point[1];
            clickX = localX = point[2];
            clickY = localY = point[3];
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        AdTouchHelper.click(clickListener, view, rawX, rawY, clickX, clickY);
    }
}
