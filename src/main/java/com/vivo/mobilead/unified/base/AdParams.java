package com.vivo.mobilead.unified.base;

/**
 * What the media asked for with an ad request.
 */
public class AdParams {
    private int nativeExpressWidth = -1;
    private String sourceAppend = "";

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public void setNativeExpressWidth(int nativeExpressWidth) {
        this.nativeExpressWidth = nativeExpressWidth;
    }

    public String getSourceAppend() {
        return sourceAppend;
    }

    public void setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
    }
}
