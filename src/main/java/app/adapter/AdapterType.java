package app.adapter;

import core.AdHost;

public enum AdapterType {
    /**
     * DEFAULT's code is read from AdHost once, when the enum is initialised.
     */
    DEFAULT(AdHost.getDefaultId()),
    UNION_ADAPTER(1);

    public int code;

    
    /**
     * Constructor for AdapterType
     * @param code - AdapterType kind code
     */
    private AdapterType(int code) {
        this.code = code;
    }
}
