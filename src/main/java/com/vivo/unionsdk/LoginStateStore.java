/*
 * Keeps login, channel and switch state in one private SharedPreferences file of the application,
 * behind a single shared instance. Each getter reads with its own default. Each setter writes one
 * key with apply, so later reads see the new value at once while the write to disk happens in the
 * background.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 登录、渠道与开关状态的持久化（应用私有 SharedPreferences）
 */
public class LoginStateStore {

    static final String PREFS = "union_login_state";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CHANNEL_INFO = "channel_info";
    private static final String KEY_CHANNEL_STATUS = "channel_status";
    private static final String KEY_LAST_REFRESH = "last_refresh";
    private static final String PREFIX_STATE = "state_";
    private static final String PREFIX_LOGIN = "login_";

    private static LoginStateStore instance;

    private final SharedPreferences prefs;

    private LoginStateStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Created on the first call, under the class lock; only the first caller's application context
     * is used, and later context arguments are ignored.
     */
    public static synchronized LoginStateStore getInstance(Context context) {
        if (instance == null) {
            instance = new LoginStateStore(context);
        }
        return instance;
    }

    public String getUuid() {
        return prefs.getString(KEY_UUID, null);
    }

    public void saveUuid(String uuid) {
        prefs.edit().putString(KEY_UUID, uuid).apply();
    }

    /**
     * An absent token reads as an empty string, unlike uuid and channel info, which read as null.
     */
    public String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    public String getChannelInfo() {
        return prefs.getString(KEY_CHANNEL_INFO, null);
    }

    public void saveChannelInfo(String channelInfo) {
        prefs.edit().putString(KEY_CHANNEL_INFO, channelInfo).apply();
    }

    public int getChannelStatus() {
        return prefs.getInt(KEY_CHANNEL_STATUS, 0);
    }

    public void saveChannelStatus(int status) {
        prefs.edit().putInt(KEY_CHANNEL_STATUS, status).apply();
    }

    public long getLastRefreshTime() {
        return prefs.getLong(KEY_LAST_REFRESH, 0L);
    }

    public void setLastRefreshTime(long time) {
        prefs.edit().putLong(KEY_LAST_REFRESH, time).apply();
    }

    /**
     * Switch states share the "state_" prefix: setFlag("x", true) and updateState("x", true) both
     * store "state_x", and isEnabled("x") then returns true. A key that was never written reads as
     * false.
     */
    public void updateState(String key, boolean state) {
        prefs.edit().putBoolean(PREFIX_STATE + key, state).apply();
    }

    public void setFlag(String key, boolean flag) {
        updateState(key, flag);
    }

    public boolean isEnabled(String key) {
        return prefs.getBoolean(PREFIX_STATE + key, false);
    }

    public boolean isLoggedIn(String packageName, boolean def) {
        return prefs.getBoolean(PREFIX_LOGIN + packageName, def);
    }
}
