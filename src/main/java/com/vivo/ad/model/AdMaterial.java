/*
 * Holds an ad's text material: a display text and a text, both starting as "", and a type and a
 * duration, both starting at 0. Each field has a getter and a setter, and no value is checked.
 */
package com.vivo.ad.model;

/**
 * The text material of an ad.
 */
public class AdMaterial {
    private String displayText = "";
    private String text = "";
    private int type;
    private int duration;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
