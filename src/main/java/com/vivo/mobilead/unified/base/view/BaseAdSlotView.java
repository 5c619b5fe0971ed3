package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.util.FlagUtils;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * An ad slot button.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class BaseAdSlotView extends TextView implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected int rawX;
    protected int rawY;
    protected int clickX;
    protected int clickY;
    protected int localX;
    protected int localY;
    protected int clickSource;
    protected AdModel adModel;

    public BaseAdSlotView(Context context) {
        this(context, null);
    }

    public BaseAdSlotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAdSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setOnAWClickListener(AdClickListener listener) {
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

    /**
     * Marks where the coming click comes from.
     */
    protected void prepareClick(int source) {
        this.clickSource = source;
    }

    /**
     * Shows the ad's action on the button.
     */
    public void setText(AdModel adModel) {
        this.adModel = adModel;
        refreshState();
    }

    /**
     * The button's text is the ad's material text; it is selected when the ad's app is installed.
     */
    public void refreshState() {
        if (adModel == null) {
            return;
        }
        if (adModel.getAdMaterial() != null) {
            setText(adModel.getAdMaterial().getText());
        }
        setSelected(adModel.getAppInfo() != null
                && FlagUtils.isInstalled(getContext(), adModel.getAppInfo().getPackageName()));
    }
}
