/*
 * Holds the point of a tap on a popup part; AdPopupView fills it from the touch's getX and getY.
 */
package com.vivo.mobilead.unified.base.view.popup.action;

/**
 * Where a popup's part was tapped.
 */
public class PopupAction {
    private final int x;
    private final int y;

    public PopupAction(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
