package com.vivo.unionsdk.open;

import android.content.Context;

/**
 * 移动安全联盟设备标识。取得标识的 OAID SDK 不在工程中，工程里也没有交入标识的调用，
 * 所以没有标识：为 null
 */
public final class MiitIds {

    private MiitIds() {
    }

    public static IdInfo getDeviceAvalidIds(Context context) {
        return null;
    }
}
