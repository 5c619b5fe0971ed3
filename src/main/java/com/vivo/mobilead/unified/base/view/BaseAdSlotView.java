package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.util.FlagUtils;
import com.vivo.ad.view.AdButtonView;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * An ad slot button.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class BaseAdSlotView extends AdButtonView {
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
    }

    public void setOnAWClickListener(AdClickListener listener) {
        this.clickListener = listener;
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
