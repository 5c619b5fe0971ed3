package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.view.AdButtonView;

/**
 * The action button (open/download) of an ad.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class AdActionButton extends AdButtonView {
    protected int clickState;

    public AdActionButton(Context context) {
        super(context);
    }

    /**
     * Remembers the state the button was in when it was clicked.
     */
    protected void updateClickState(int state) {
        this.clickState = state;
        setSelected(state != 0);
    }
}
