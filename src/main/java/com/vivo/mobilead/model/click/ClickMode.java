package com.vivo.mobilead.model.click;

/**
 * How an ad click came about; reported with the click.
 */
public enum ClickMode {
    NORMAL(0),
    CLICK(1),
    SLIDE(2),
    BACKGROUND(3);

    private final int value;

    ClickMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
