package com.vivo.mobilead.model.event;

/**
 * The client events an ad sends to its track addresses, each with the type code it is sent under.
 */
public enum AdEventType {
    CLIENT_SHOW(1),
    CLIENT_EXPOSURE(2),
    CLIENT_CLICK(3),
    CLIENT_VIDEO_COMPLETE(4);

    private final int type;

    AdEventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
