package com.vivo.mobilead.model;

/**
 * Last touch on an ad view: where it went down and up, when it ended, and whether it was a click.
 */
public class TouchInfo {
    // a touch that moved further than this (px) is a slide, not a click
    private static final float CLICK_SLOP = 20f;

    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private boolean hasStart;
    private boolean hasEnd;
    private boolean touch;
    private long touchTime;

    public void setStartCoordinate(float x, float y) {
        startX = x;
        startY = y;
        hasStart = true;
        hasEnd = false;
    }

    public void setEndCoordinate(float x, float y) {
        endX = x;
        endY = y;
        hasEnd = true;
    }

    public void setTouch(boolean touch, long time) {
        this.touch = touch;
        this.touchTime = time;
    }

    public boolean isTouch() {
        return touch;
    }

    public long getTouchTime() {
        return touchTime;
    }

    public boolean isClick() {
        if (!hasStart || !hasEnd) {
            return false;
        }
        return Math.abs(endX - startX) <= CLICK_SLOP && Math.abs(endY - startY) <= CLICK_SLOP;
    }
}
