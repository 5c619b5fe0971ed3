/*
 * Fetches the SDK version through TTAdSdk's ad manager and returns true only when it exactly
 * equals a decoded expected version string.
 */
package com.vivo.mobilead.util.sdkcheck;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import strings.StringDecoderB;

public class TtSdkVersionCheck {

    /**
     * 穿山甲版本匹配
     */
    public static boolean isTtSdkVersionMatch() {
        //版本比较
        String toRealSdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        String toValidateVersion = StringDecoderB.decode(new byte[]{}, 254);
        // The match is case-sensitive and exact, so any differing suffix or build tag fails the
        // check.
        return toValidateVersion.equals(toRealSdkVersion);
    }

}
