/*
 * Adds a second identifier string, aaid, to IdInfo's vaid; both are final and set at construction.
 */
package com.vivo.unionsdk.refresh;

import com.vivo.unionsdk.open.IdInfo;

/**
 * 带 AAID 的设备标识
 */
public class ExtendedIdInfo extends IdInfo {

    private final String aaid;

    public ExtendedIdInfo(String vaid, String aaid) {
        super(vaid);
        this.aaid = aaid;
    }

    public String getAaid() {
        return aaid;
    }
}
