/*
 * Adds a view holding the model's title to the model's container, sized to fill it, and marks the
 * model shown; release detaches that view again.
 */
package com.qq.e.comm.plugin.splash;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Puts the splash ad into its container: a full-size view holding the title.
 */
public class ScreenUtils {
    private SplashModel model;

    public void show(SplashModel model, SplashAdController controller) {
        this.model = model;
        FrameLayout adView = new FrameLayout(model.container.getContext());
        TextView title = new TextView(model.container.getContext());
        title.setText(model.title);
        adView.addView(title);
        model.container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        model.adView = adView;
        // While shown stays true, checks that read model.shown refuse another show or load;
        // SplashModel.init clears it.
        model.shown = true;
    }

    public void release() {
        if (model != null && model.adView != null && model.adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) model.adView.getParent()).removeView(model.adView);
        }
    }
}
