/*
 * Base class for a page hosted in an Activity, with empty lifecycle hooks for subclasses to
 * override. Its helpers reach the host's window or finish the host. activity and params are
 * protected and kept for the page's whole life.
 */
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.view.Window;

import java.util.Map;

/**
 * 在宿主 Activity 里显示的页面：宿主把生命周期转给它，参数来自打开页面的 Intent
 */
public class BasePage {

    protected Activity activity;
    protected Map<String, String> params;

    public BasePage(Activity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params;
    }

    public void onCreate() {
    }

    /** @return 已处理返回键时为 true */
    public boolean onBackPressed() {
        // Default false leaves back-key handling to the host.
        return false;
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void forcePortrait() {
    }

    protected Window getWindow() {
        // Fails if activity was null at construction.
        return activity.getWindow();
    }

    /** 关闭页面所在的 Activity */
    public void close() {
        // Finishes the whole host Activity, not only this page.
        activity.finish();
    }
}
