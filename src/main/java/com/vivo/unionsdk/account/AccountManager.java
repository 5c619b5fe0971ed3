/*
 * Process-wide account hub for the SDK. init binds it once to the application context and hooks
 * activity lifecycle events, which track the latest accepted resumed activity and drop callbacks
 * when their activity is destroyed. Game activities register a VivoAccountCallback keyed by their
 * class name. notifyLoginResult persists the login flag, informs SdkHelper and passes the result
 * to every registered callback, reporting statistics for login and cancel outcomes. openUrl
 * forwards a network URL as a command to the client, launched from the tracked activity when there
 * is one.
 */
package com.vivo.unionsdk.account;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.ActivityFilter;
import com.vivo.unionsdk.SdkHelper;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class AccountManager {

    /**
     * Lazily created by the synchronized getInstance, so concurrent first calls share one object.
     */
    private static AccountManager instance = null;
    private PluginInfo loginInfo;
    private Context context;
    /**
     * Holds one callback per activity class, keyed by canonical class name. Registering again from
     * the same class replaces the earlier callback, and destroying any instance of that class
     * removes it. The map is created on first registration, so it is null until then.
     */
    private HashMap<String, VivoAccountCallback> callbacks;

    /**
     * Set true only when an accepted activity resumes, and false on every other lifecycle event.
     */
    private boolean resumed;
    /**
     * Last resumed activity accepted by ActivityFilter. It is not cleared on pause, only when that
     * same instance is destroyed.
     */
    private Activity currentActivity = null;

    /**
     * Maps class name to whether its last event was resume (true) or pause (false). Two instances
     * of one class share an entry, so pausing either one writes false.
     */
    private HashMap<String, Boolean> resumedActivities = new HashMap<>();

    private int appType;
    private String packageName;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public void init(Context context, VivoConfigInfo configInfo) {
        // Only the first call takes effect. Later calls keep the first context, package and app
        // type, and just log a warning.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            this.packageName = this.context.getPackageName();
            this.appType = configInfo.getAppType();
            String initInfo = decoder.StringDecoderA.decode(new byte[]{}, 197) + this.packageName + decoder.StringDecoderA.decode(new byte[]{}, 13) + this.appType;
            LOG.i(decoder.StringDecoderB.decode(new byte[]{}, 227), initInfo);

            // The cast throws ClassCastException if the application context is not an Application.
            registerLifecycleCallbacks((Application) this.context);
        } else {
            LOG.w(decoder.StringDecoderB.decode(new byte[]{}, 15), decoder.StringDecoderB.decode(new byte[]{}, 37));
        }
    }

    public void registerCallback(Activity activity, VivoAccountCallback callback) {
        if (activity == null) {
            return;
        }

        if (callbacks == null) {
            callbacks = new HashMap<>();
        }
        // getCanonicalName returns null for anonymous or local activity classes, so all such
        // activities share the null key and replace each other's callback.
        callbacks.put(activity.getClass().getCanonicalName(), callback);

    }

    public void notifyLoginResult(int result, PluginInfo loginInfo, int reason) {

        if (this.context != null) {
            // The flag is written with commit, so it is stored synchronously before any callback
            // runs. It is true only for result 0 with non-null loginInfo.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
            boolean isLogin = result == 0 && loginInfo != null;
            sp.edit().putBoolean(decoder.StringDecoderA.decode(new byte[]{}, 174), isLogin).commit();
        }

        if (loginInfo != null) {
            SdkHelper.getInstance(context).onLoginPackage(loginInfo.getEffectivePackage());
        }

        if (callbacks != null) {
            for (Map.Entry<String, VivoAccountCallback> entry : callbacks.entrySet()) {
                VivoAccountCallback callback = entry.getValue();
                if (callback == null) {
                    continue;
                }
                if (entry.getKey() != null && entry.getKey() instanceof String) {
                    String key = entry.getKey();
                    String resultKey = decoder.StringDecoderB.decode(new byte[]{}, 61) + key;
                    LOG.d(decoder.StringDecoderA.decode(new byte[]{}, 8), resultKey);
                }
                String callbackName = decoder.StringDecoderA.decode(new byte[]{}, 103) + callback.toString();
                LOG.d(decoder.StringDecoderB.decode(new byte[]{}, 46), callbackName);
                // Result 0 counts as a login only when loginInfo is present; result 0 with null
                // loginInfo falls through to the cancel branch. Result 2 is a logout and sends no
                // report. Any other code, such as 1, is treated as a cancel and reported with no
                // package or token. Reporting runs once per callback, so three registered
                // callbacks produce three reports.
                if (result == 0 && loginInfo != null) {
                    callback.onVivoAccountLogin(loginInfo.getUserName(), loginInfo.getOpenId(), loginInfo.getAuthToken());
                    reportLogin(result, loginInfo.getEffectivePackage(), loginInfo.getAuthToken());
                } else if (result == 2) {
                    callback.onVivoAccountLogout(reason);
                } else {
                    callback.onVivoAccountLoginCancel();
                    reportLogin(result, null, null);
                }
            }
        }
    }

    private void reportLogin(int result, String pkg, String token) {
        // errorCode takes one value for result 0 and another for any result other than 0 and 2. It
        // stays null for 2.
        String errorCode = null;
        if (result == 0) {
            errorCode = decoder.StringDecoderB.decode(new byte[]{}, 139);
        } else if (result != 2) {
            errorCode = decoder.StringDecoderB.decode(new byte[]{}, 143);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(decoder.StringDecoderB.decode(new byte[]{}, 29), decoder.StringDecoderB.decode(new byte[]{}, 184));
        params.put(decoder.StringDecoderB.decode(new byte[]{}, 255), errorCode);
        params.put(decoder.StringDecoderA.decode(new byte[]{}, 78), decoder.StringDecoderA.decode(new byte[]{}, 181));
        StatReporter.report(params, context, appType, packageName, pkg, token);
    }

    public void reportEvent(String key) {
        String event = decoder.StringDecoderB.decode(new byte[]{}, 114);
        // Only whether the key is null or empty selects the event name; the key's text itself is
        // not sent.
        if (!TextUtils.isEmpty(key)) {
            event = decoder.StringDecoderA.decode(new byte[]{}, 124);
        }

        StatReporter.reportEvent(context, decoder.StringDecoderB.decode(new byte[]{}, 26), new String[]{event});
    }

    public void openUrl(Activity activity, String url, int taskcode) {
        // URLUtil.isNetworkUrl accepts only http and https URLs. Anything else, including null,
        // returns without jumping.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // Command 1001, the URL and the task code are all passed as strings.
        String cmdValue = String.valueOf(1001);
        params.put(decoder.StringDecoderA.decode(new byte[]{}, 100), cmdValue);
        params.put(decoder.StringDecoderA.decode(new byte[]{}, 169), url);
        String taskId = String.valueOf(taskcode);
        params.put(decoder.StringDecoderA.decode(new byte[]{}, 200), taskId);

        // 使用当前的activity，如果当前activity为空，再使用传进来的参数
        Activity jumpActivity = currentActivity;
        if (jumpActivity == null) {
            jumpActivity = activity;
        }
        // The package name comes from the passed activity even when the jump starts from
        // currentActivity, so a null activity throws NullPointerException here.
        String pkg = activity.getPackageName();
        JumpUtils.jumpToClientActivity(jumpActivity, decoder.StringDecoderB.decode(new byte[]{}, 54), pkg, params);
    }

    public void setLoginInfo(PluginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public PluginInfo getLoginInfo() {
        return loginInfo;
    }

    public boolean hasResumedActivity() {
        // True while at least one accepted activity class has resumed and not paused since.
        return resumedActivities.containsValue(true);
    }

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                resumed = false;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                resumed = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only activities accepted by ActivityFilter become currentActivity or are marked
                // resumed. The pause handler below records false for any activity, accepted or
                // not.
                if (ActivityFilter.accept(activity.getClass().getCanonicalName())) {
                    currentActivity = activity;
                    resumed = true;
                    resumedActivities.put(activity.getClass().getCanonicalName(), true);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed = false;

                resumedActivities.put(activity.getClass().getCanonicalName(), false);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                resumed = false;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                resumed = false;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                resumed = false;
                if (currentActivity == activity) {
                    currentActivity = null;
                }

                if (callbacks != null) {
                    callbacks.remove(activity.getClass().getCanonicalName());
                }
            }
        });
    }
}
