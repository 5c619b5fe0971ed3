/*
 * Builds ACTION_VIEW intents whose data Uri is a page url with parameters added to its query, and
 * starts them from the given Activity. Every public entry point ends in jumpToClientActivity; the
 * type-based jumpTo adds the page type to the parameters and targets a fixed scheme url. Missing
 * input or a missing target page gives false instead of an exception.
 */
package com.vivo.unionsdk.cmd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

/**
 * 页面跳转：以带参数的 Uri 打开服务应用（或游戏中心）中的页面
 */
public final class JumpUtils {

    private static final String TAG = "JumpUtils";

    static final String PARAM_CALLER = "callerPackage";
    static final String PARAM_TYPE = "jumpType";

    private JumpUtils() {
    }

    /**
     * 打开 url 对应的页面，参数拼到查询串里
     *
     * @return 找到并启动了页面时为 true
     */
    public static boolean jumpToClientActivity(Activity activity, String url, String packageName, HashMap<String, String> params) {
        if (activity == null || TextUtils.isEmpty(url)) {
            LOG.w(TAG, "no activity or url to jump");
            return false;
        }
        // Copies the caller's map, so adding the caller package never changes it; a null map
        // becomes an empty one.
        HashMap<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        // Set after the copy, so a callerPackage entry supplied by the caller is replaced by the
        // activity's real package name.
        all.put(PARAM_CALLER, activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlHelpers.appendParams(url, all)));
        // With no package set, any app that handles the Uri may be chosen; with one, the lookup is
        // limited to that package.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LOG.e(TAG, "no page for " + url);
            return false;
        }
    }

    public static boolean jumpTo(Activity activity, String url, String packageName, HashMap<String, String> params) {
        return jumpToClientActivity(activity, url, packageName, params);
    }

    /** 按页面类型跳转：类型放进参数，由服务应用的默认入口分发 */
    public static boolean jumpTo(Activity activity, int type, String packageName, HashMap<String, String> params) {
        HashMap<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        all.put(PARAM_TYPE, String.valueOf(type));
        return jumpToClientActivity(activity, "vivounion://jump", packageName, all);
    }

    public static boolean jumpToGameCenter(Activity activity, String url, String packageName, HashMap<String, String> params) {
        return jumpToClientActivity(activity, url, packageName, params);
    }
}
