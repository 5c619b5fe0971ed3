package com.vivo.unionsdk.open;

import android.content.Context;

/**
 * 移动安全联盟设备标识的缓存。标识由接入方从 OAID SDK 取得后通过 setIds 交给 SDK；
 * 没有交入时为 null
 */
public final class MiitIds {

    private static volatile IdInfo ids;

    private MiitIds() {
    }

    public static void setIds(IdInfo idInfo) {
        ids = idInfo;
    }

    public static IdInfo getDeviceAvalidIds(Context context) {
        return ids;
    }
}
