package common;

import videoerror.AdError2;

/**
 * Turns an ad error code into the AdError2 handed to an ad's listener.
 */
public class AdErrorFactory {
    public static AdError2 fromCode(int code) {
        return new AdError2(code, "ad error " + code);
    }
}
