/*
 * Adds an oaid string to IdInfo's vaid, both fixed at construction.
 */
package com.vivo.unionsdk.refresh;

import com.vivo.unionsdk.open.IdInfo;

/**
 * 带 OAID 的设备标识
 */
public class OaidInfo extends IdInfo {

    private final String oaid;

    public OaidInfo(String vaid, String oaid) {
        super(vaid);
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }
}
