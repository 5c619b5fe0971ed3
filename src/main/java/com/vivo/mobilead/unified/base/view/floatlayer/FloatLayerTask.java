/*
 * One tick of the float layers' schedule. Each run takes the FloatLayerView's tick count, turns it
 * into milliseconds and posts work to that view's handler. There, obtainView picks the layer for
 * that time, and the layer is added full-size.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.card.AdViewController;
import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * The float layers' clock: run once a second, it asks the FloatLayerView (on the main thread) for
 * the layer due at this second and shows it.
 */
class FloatLayerTask extends SafeRunnable {
    private final FloatLayerView floatLayerView;
    private final View container;
    private final boolean putCache;
    private final AdViewController adViewController;

    FloatLayerTask(FloatLayerView floatLayerView, View container, boolean putCache, AdViewController adViewController) {
        this.floatLayerView = floatLayerView;
        this.container = container;
        this.putCache = putCache;
        this.adViewController = adViewController;
    }

    @Override
    public void safelyRun() {
        // The count is multiplied by 1000 to give a time in milliseconds; a count of 3, for
        // example, becomes 3000.
        final long tf = FloatLayerView.getAndIncrementTickCount(floatLayerView) * 1000L;
        Handler handler = FloatLayerView.getHandler(floatLayerView);
        // Without a handler this tick shows nothing.
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                View layer = floatLayerView.obtainView(tf, FloatLayerView.getFloatPosition(floatLayerView), container, putCache);
                // A view can have only one parent, so a layer that is already shown is not added
                // again; a null result means there is no layer for this time.
                if (layer != null && layer.getParent() == null) {
                    floatLayerView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }
}
