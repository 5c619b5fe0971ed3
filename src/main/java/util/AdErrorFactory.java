package util;

import videoerror.AdError2;

/**
 * Turns an error code from an ad event into the AdError2 handed to the listeners.
 */
public class AdErrorFactory {

    public static AdError2 create(int code) {
        return new AdError2(code, "ad error " + code);
    }

    public static AdError2 fromCode(int code) {
        return create(code);
    }
}
