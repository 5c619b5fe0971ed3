/*
 * Holds one flag and four ints, all set by the constructor. No setters exist, so an instance keeps
 * its five values for its whole life. What each of the four numbers means is settled by the code
 * that fills the macros.
 */
package com.vivo.ad.model;

/**
 * Values an ad puts into its tracking-url macros (HttpHelper.fillTemplateVariables).
 */
public class AdParams2 {
    private boolean enabled;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;

    public AdParams2(boolean enabled, int firstValue, int secondValue, int thirdValue, int fourthValue) {
        this.enabled = enabled;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public int getThirdValue() {
        return thirdValue;
    }

    public int getFourthValue() {
        return fourthValue;
    }
}
