/*
 * Holds the settings a reward-video ad plays by, with defaults for what is never set: skipPercent
 * 80, checkInterval 5, rewardSeconds 30, a clickable video and an empty popup list. Only
 * skipPercent and rewardSeconds have setters; every other field keeps its default in the code
 * shown.
 */
package com.vivo.ad.model;

import java.util.ArrayList;
import java.util.List;

/**
 * How a reward-video ad plays: when it may be skipped and rewards, its mute and popup settings,
 * the end card's delay and when the show is reported.
 */
public class AdContentData {
    private long exposureDelay;
    private int popupStyle;
    private int popupMode;
    private int popupShowTime;
    private boolean mute;
    private int flags;
    /**
     * Default 80; the setter accepts any int, and nothing here keeps the value within 0 to 100.
     */
    private int skipPercent = 80;
    private int checkInterval = 5;
    private int closeDelay;
    /**
     * Default 30; the setter accepts any value, including 0 or a negative one.
     */
    private int rewardSeconds = 30;
    private long endCardDelay;
    private boolean videoClickable = true;
    private int exposureType;
    /**
     * Starts empty rather than null, and the getter returns this same list, so a caller that adds
     * to it changes this object's data.
     */
    private List<PopupItem> popupItems = new ArrayList<>();

    public long getExposureDelay() {
        return exposureDelay;
    }

    public int getPopupStyle() {
        return popupStyle;
    }

    public int getPopupMode() {
        return popupMode;
    }

    public int getPopupShowTime() {
        return popupShowTime;
    }

    public boolean isMute() {
        return mute;
    }

    public int getFlags() {
        return flags;
    }

    public int getSkipPercent() {
        return skipPercent;
    }

    public void setSkipPercent(int skipPercent) {
        this.skipPercent = skipPercent;
    }

    public int getCheckInterval() {
        return checkInterval;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    public int getRewardSeconds() {
        return rewardSeconds;
    }

    public void setRewardSeconds(int rewardSeconds) {
        this.rewardSeconds = rewardSeconds;
    }

    public long getEndCardDelay() {
        return endCardDelay;
    }

    public boolean isVideoClickable() {
        return videoClickable;
    }

    public int getExposureType() {
        return exposureType;
    }

    public List<PopupItem> getPopupItems() {
        return popupItems;
    }
}
