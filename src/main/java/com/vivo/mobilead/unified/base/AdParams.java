package com.vivo.mobilead.unified.base;

/**
 * What the media asked for with an ad request.
 */
public class AdParams {
    private int nativeExpressWidth = -1;
    private String sourceAppend = "";
    // on which networks the ad's video may play (0: any)
    private int videoPolicy;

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

    public int getVideoPolicy() {
        return videoPolicy;
    }
}
