package com.vivo.ad.model;

/**
 * What a click report tells of the clicked widget: the ad's token, the widget's type and value.
 */
public class AdClickInfo {
    private final String token;
    private int widgetType;
    private String widgetValue = "";

    public AdClickInfo(String token) {
        this.token = token;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    public String getWidgetValue() {
        return widgetValue;
    }

    public void setWidgetValue(String widgetValue) {
        this.widgetValue = widgetValue;
    }
}
