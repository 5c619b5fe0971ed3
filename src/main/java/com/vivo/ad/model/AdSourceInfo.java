package com.vivo.ad.model;

/**
 * Who an ad comes from, as shown in its label.
 */
public class AdSourceInfo {
    private String sourceText = "";

    public String getSourceText() {
        return sourceText;
    }
}
