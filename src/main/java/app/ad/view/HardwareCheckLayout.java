/*
 * FrameLayout that logs when it is attached to a window and warns when that window is not hardware
 * accelerated.
 */
package app.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import util.Logger;

/**
 * 一个帮助的容器，用来检查硬件加速是否打开
 */
public final class HardwareCheckLayout extends FrameLayout {

    public HardwareCheckLayout(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        Logger.debug("onAttachedToWindow");
        super.onAttachedToWindow();
        if(!isHardwareAccelerated()) {
            Logger.warn("硬件加速未开启");
        }
    }
}
