/*
 * Reads the version string reported by KsAdSDK and returns true only when it equals a decoded
 * expected version.
 */
package com.vivo.mobilead.util.sdkcheck;

import com.kwad.sdk.api.KsAdSDK;

import strings.StringDecoderB;

public class KsSdkVersionCheck {

    /**
     * 快手版本匹配
     */
    public static boolean isKsSdkVersionMatch() {
        //版本比较
        String toRealSdkVersion = KsAdSDK.getSDKVersion();
        String toValidateVersion = StringDecoderB.decode(new byte[]{}, 16);
        // equals is called on the decoded value, so a null reported version compares unequal
        // instead of throwing.
        return toValidateVersion.equals(toRealSdkVersion);
    }

}
