package com.vivo.mobilead.nnative;

import android.graphics.Rect;
import android.view.View;

/**
 * Looks at a clicked ad view: how much of it is on screen, and whether its click may jump.
 */
public class NativeManager {
    private static final NativeManager INSTANCE = new NativeManager();

    public static NativeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Percent (0-100) of the view's area that is visible on screen.
     */
    public int getArea(View view) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        long visible = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return (int) Math.min(100, visible * 100 / total);
    }

    /**
     * A click jumps only from a view that is shown.
     */
    public boolean handlerJump(View view) {
        return view != null && view.isShown();
    }
}
