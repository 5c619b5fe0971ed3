package com.vivo.mobilead.listener;

/**
 * Touch state of an ad container: when it was last touched and whether that was a click.
 */
public interface ClickStatusCallback {
    long getTouchTime();

    boolean isClicked();

    boolean isTouchable();
}
