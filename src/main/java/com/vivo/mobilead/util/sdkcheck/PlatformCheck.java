/*
 * Compares the platform name from SystemPropertyReader with a decoded expected platform value and
 * returns true only on an exact match.
 */
package com.vivo.mobilead.util.sdkcheck;

import system.SystemPropertyReader;

import strings.StringDecoderB;

public class PlatformCheck {


    /**
     * 平台匹配检查
     */
    public static boolean isMatchingPlatform() {
        String platForm = SystemPropertyReader.getPlatform();
        String expectedPlatForm = StringDecoderB.decode(new byte[]{}, 156);
        // Because equals runs on the decoded value, a null platform yields false rather than an
        // exception.
        return expectedPlatForm.equals(platForm);
    }
}
