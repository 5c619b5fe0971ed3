package com.vivo.ad.model;

/**
 * The video of an ad: how long it plays (s) and its whole length (ms).
 */
public class AdVideo {
    private int duration;
    private int totalDuration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
