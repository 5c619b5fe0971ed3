package com.vivo.ad.model;

import android.text.TextUtils;

/**
 * One float layer of an ad: its id (its cached picture's key), type, and when it shows (ms into the ad).
 */
public class FloatLayerConfig {
    private String id = "";
    private int type;
    private long startTime;
    private long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id) && startTime >= 0 && endTime > startTime;
    }
}
