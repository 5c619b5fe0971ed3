package com.vivo.mobilead.unified.base.vaf.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdTouchHelper;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.unified.base.vaf.AdViewListener;
import com.vivo.mobilead.unified.base.vaf.VafLayoutParser;

/**
 * The template's footer: an interactive strip whose tap is a click on the ad, told to its listener
 * with the tap's point while the footer runs (resume) and not after pause or stop. Its click tag is
 * the template's action for it; it reads no device angles (0).
 */
public class AdFooterView extends NativeViewBase {
    private final FrameLayout layout;
    private AdViewListener listener;
    private ViewBase target;
    private boolean running = true;
    // where the last touch went up: raw x, raw y, x, y
    private int[] upPoint = new int[4];

    public AdFooterView(VafContext context, ViewCache cache) {
        super(context, cache);
        layout = new FrameLayout(context.forViewConstruction());
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] point = AdTouchHelper.upPoint(event);
                if (point != null) {
                    upPoint = point;
                }
                return false;
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (running && listener != null) {
                    ViewBase clicked = target != null ? target : AdFooterView.this;
                    listener.onViewClick(clicked, isAutoDL(), VafLayoutParser.getActionValue(clicked),
                            upPoint[0], upPoint[1], upPoint[2], upPoint[3]);
                }
            }
        });
        __mNative = layout;
    }

    public String getClickTag() {
        return getAction() == null ? "" : getAction();
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the ad; a tap is reported as one on target when given.
     */
    public void bind(AdModel adModel, ViewBase target) {
        this.target = target;
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void stop() {
        running = false;
        listener = null;
    }

    public double getAngleX() {
        return 0;
    }

    public double getAngleY() {
        return 0;
    }

    public double getAngleZ() {
        return 0;
    }
}
