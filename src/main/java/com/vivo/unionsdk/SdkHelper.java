/*
 * Keeps the SDK's own settings in a private SharedPreferences file, separate from
 * LoginStateStore's file, behind one shared instance. Reads return fixed defaults when nothing is
 * stored. Each write uses apply, so later reads see it at once and it reaches disk in the
 * background.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 自身的持久化信息：应用号、登录包、悬浮球位置、失败时间
 */
public class SdkHelper {

    /** SDK 版本号 */
    public static final String SDK_VERSION = "4771";

    private static final String PREFS = "union_sdk_helper";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_PACKAGE = "login_package";
    private static final String KEY_ASSIST_X = "assist_x";
    private static final String KEY_ASSIST_Y = "assist_y";
    private static final String KEY_FAIL_TIME = "fail_time";

    private static SdkHelper instance;

    private final SharedPreferences prefs;

    private SdkHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Created on the first call, under the class lock, from that caller's application context;
     * later context arguments are ignored.
     */
    public static synchronized SdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SdkHelper(context);
        }
        return instance;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * An app id that was never saved reads as an empty string.
     */
    public String getAppId() {
        return prefs.getString(KEY_APP_ID, "");
    }

    public void saveUserId(String userId) {
        prefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    public void onLoginPackage(String packageName) {
        prefs.edit().putString(KEY_LOGIN_PACKAGE, packageName).apply();
    }

    /** 没有保存过位置时为左上角 (0, 0) */
    public int[] getAssistViewPosition() {
        return new int[]{prefs.getInt(KEY_ASSIST_X, 0), prefs.getInt(KEY_ASSIST_Y, 0)};
    }

    public void saveAssistViewPosition(int x, int y) {
        // Both coordinates go in a single edit, so a reader never sees a new x paired with an old
        // y.
        prefs.edit().putInt(KEY_ASSIST_X, x).putInt(KEY_ASSIST_Y, y).apply();
    }

    public void recordFailTime(long time) {
        prefs.edit().putLong(KEY_FAIL_TIME, time).apply();
    }
}
