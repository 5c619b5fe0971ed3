/*
 * Holds what is known about one ad click as public fields, which callers can read directly or fill
 * through setters that each return the same object, so calls chain. create builds one from the
 * touch coordinates, the template flag and the click mode; the other fields keep their defaults
 * until a setter or a direct write changes them. No setter checks its argument, so a later call
 * overwrites an earlier one.
 */
package com.vivo.mobilead.model;

import android.view.View;

import com.vivo.mobilead.model.click.ClickMode;

/**
 * What is known about one ad click: where it landed, how it came about and on which view.
 */
public class AdExposureConfig {
    /**
     * rawX and rawY are kept apart from x and y; create fills them from its first and second
     * arguments.
     */
    public int rawX;
    public int rawY;
    /**
     * x and y are written by setClickX and setClickY and also by setX and setY; whichever runs
     * last wins.
     */
    public int x;
    public int y;
    public boolean templateClick;
    /**
     * Starts as NORMAL (value 0), so a config built without create still has a mode; setClickMode
     * stores whatever it gets, null included.
     */
    public ClickMode clickMode = ClickMode.NORMAL;
    public int clickType;
    public int clickSource;
    public int area;
    public boolean jump;
    public int flag;
    /**
     * distance, alpha, coverRatio and exposureLimit start at -1 rather than 0, so a read before
     * any set gives -1.
     */
    public double distance = -1d;
    public double alpha = -1d;
    public double coverRatio = -1d;
    public int exposureLimit = -1;
    public int btnAlpha;
    /**
     * The string fields start empty rather than null; their setters can still store null.
     */
    public String btnCoordinate = "";
    public String adAlpha = "";
    public String adCoordinate = "";
    public View view;
    // what the reward-video screen adds to a click before it is handled and reported
    public boolean autoDownload;
    public boolean download;
    public int clickResult;
    public int triggerType;
    public int clickArea;
    public int scene;
    public int reqType;
    public double rotation;
    public double acceleration;
    public String sourceAppend = "";
    public String adId = "";
    /**
     * backUrlInfo stays null until setBackUrlInfo or a direct write gives it a value.
     */
    public BackUrlInfo backUrlInfo;
    public int widgetType;
    public String widgetValue = "";

    /**
     * Chains six setters on a fresh object; x and y go through setClickX and setClickY, so they
     * are stored as given, with no truncation.
     */
    public static AdExposureConfig create(int rawX, int rawY, int x, int y, boolean templateClick, ClickMode clickMode) {
        return new AdExposureConfig().setRawX(rawX).setRawY(rawY).setClickX(x).setClickY(y)
                .setTemplateClick(templateClick).setClickMode(clickMode);
    }

    public AdExposureConfig setRawX(int rawX) {
        this.rawX = rawX;
        return this;
    }

    public AdExposureConfig setRawY(int rawY) {
        this.rawY = rawY;
        return this;
    }

    public AdExposureConfig setClickX(int x) {
        this.x = x;
        return this;
    }

    public AdExposureConfig setClickY(int y) {
        this.y = y;
        return this;
    }

    /**
     * Casting to int truncates toward zero: 12.9 gives 12 and -3.7 gives -3; setClickX and
     * setClickY take ints as they are.
     */
    public AdExposureConfig setX(double x) {
        this.x = (int) x;
        return this;
    }

    public AdExposureConfig setY(double y) {
        this.y = (int) y;
        return this;
    }

    public AdExposureConfig setTemplateClick(boolean templateClick) {
        this.templateClick = templateClick;
        return this;
    }

    public AdExposureConfig setClickMode(ClickMode clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    public AdExposureConfig setClickSource(int clickSource) {
        this.clickSource = clickSource;
        return this;
    }

    public AdExposureConfig setArea(int area) {
        this.area = area;
        return this;
    }

    public AdExposureConfig setJump(boolean jump) {
        this.jump = jump;
        return this;
    }

    public AdExposureConfig setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public AdExposureConfig setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public AdExposureConfig setAlpha(double alpha) {
        this.alpha = alpha;
        return this;
    }

    public AdExposureConfig setCoverRatio(double coverRatio) {
        this.coverRatio = coverRatio;
        return this;
    }

    public AdExposureConfig setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * withView and applyView both just call setView, so the three are interchangeable.
     */
    public AdExposureConfig withView(View view) {
        return setView(view);
    }

    public AdExposureConfig applyView(View view) {
        return setView(view);
    }

    public AdExposureConfig setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    public AdExposureConfig setDownload(boolean download) {
        this.download = download;
        return this;
    }

    public AdExposureConfig setClickResult(int clickResult) {
        this.clickResult = clickResult;
        return this;
    }

    public AdExposureConfig setTriggerType(int triggerType) {
        this.triggerType = triggerType;
        return this;
    }

    public AdExposureConfig setClickArea(int clickArea) {
        this.clickArea = clickArea;
        return this;
    }

    public AdExposureConfig setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdExposureConfig setReqType(int reqType) {
        this.reqType = reqType;
        return this;
    }

    public AdExposureConfig setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public AdExposureConfig setAcceleration(double acceleration) {
        this.acceleration = acceleration;
        return this;
    }

    public AdExposureConfig setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public AdExposureConfig setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdExposureConfig setBackUrlInfo(BackUrlInfo backUrlInfo) {
        this.backUrlInfo = backUrlInfo;
        return this;
    }
}
