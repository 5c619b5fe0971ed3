/*
 * Extends ComponentEntry with a string value, so a meta-data item is a name plus a value, both
 * fixed at construction.
 */
package com.vivo.unionsdk.manifest;

/**
 * 清单中的一条 meta-data
 */
public class MetaDataEntry extends ComponentEntry {
    private String value;

    public MetaDataEntry(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
