/*
 * Static helper whose buildQuery returns only the hex digest: for a sorted query q and package p
 * it hashes q + "&" + p.
 */
package com.vivo.unionsdk.cookie;

import android.content.Context;

import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

/**
 * 请求参数签名：参数按键排序拼成查询串，加上包名取 SHA-256 摘要
 */
public class ParamSigner {

    public static String buildQuery(Context context, HashMap<String, String> params) {
        return UrlHelpers.sha256Hex(UrlHelpers.sortedQuery(params) + '&' + context.getPackageName());
    }
}
