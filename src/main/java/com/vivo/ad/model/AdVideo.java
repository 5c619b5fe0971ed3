package com.vivo.ad.model;

/**
 * The video of an ad: how long it plays (s) and its whole length (ms).
 */
public class AdVideo {
    private int duration;
    private int totalDuration;
    private String videoUrl = "";
    private int width;
    private int height;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
