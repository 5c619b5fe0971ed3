package com.vivo.mobilead.identifier.local;

import android.content.Context;

import com.vivo.mobilead.provider.IdReader;

/**
 * 读取本机系统提供的oaid
 */
public class LocalIdReader {

    public static String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        return IdReader.getOaid(context);
    }
}
