/*
 * Base class for a UI plugin inside a host Activity. Its lifecycle hooks do nothing by default,
 * getUiType returns 0, and finish ends the host Activity.
 */
package com.vivo.unionsdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * 在宿主 Activity 里运行的界面插件：宿主把生命周期转给它
 */
public class BaseUiPlugin {

    protected Activity activity;
    protected Map<String, String> extras;

    public BaseUiPlugin(Activity activity, Map<String, String> extras) {
        this.activity = activity;
        this.extras = extras;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /** @return 已处理返回键时为 true */
    public boolean onBackPressed() {
        // False by default, so the host handles the back key.
        return false;
    }

    public int getUiType() {
        return 0;
    }

    public void finish() {
        activity.finish();
    }
}
