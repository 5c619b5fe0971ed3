package com.vivo.ad.model;

/**
 * One item of a reward-video ad's popup, with how often it was clicked.
 */
public class PopupItem {
    private int clickCount;

    public int getClickCount() {
        return clickCount;
    }
}
