package com.vivo.ad.view;

import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * The bookkeeping the clickable ad views share: where the last touch went up, and the plain click
 * they hand to their AdClickListener. The views keep the point in their own fields, which their
 * subclasses read.
 */
public final class AdTouchHelper {

    private AdTouchHelper() {
    }

    /**
     * Where an UP event went: raw x, raw y, then x and y in the view; null for any other event.
     */
    public static int[] upPoint(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return null;
        }
        return new int[]{(int) event.getRawX(), (int) event.getRawY(), (int) event.getX(), (int) event.getY()};
    }

    /**
     * Hands a plain click at the given point to the listener, if there is one.
     */
    public static void click(AdClickListener listener, View view, int rawX, int rawY, int x, int y) {
        if (listener != null) {
            listener.onClick(view, AdExposureConfig.create(rawX, rawY, x, y, false, ClickMode.CLICK));
        }
    }
}
