/*
 * Immutable holder of one identifier string, vaid. Subclasses add further identifiers.
 */
package com.vivo.unionsdk.open;

/**
 * 设备标识：VAID
 */
public class IdInfo {

    private final String vaid;

    public IdInfo(String vaid) {
        this.vaid = vaid;
    }

    public String getVaid() {
        return vaid;
    }
}
