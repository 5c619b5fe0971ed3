/*
 * Shows a dialog with a title, a message and one OK button that only closes it; the shown dialog
 * is returned so the caller can dismiss it later.
 */
package com.galdavik.views;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 提示框：标题加一段内容，一个确定按钮
 */
public class TipHelper {
    private Activity mActivity;

    public TipHelper(Activity activity) {
        mActivity = activity;
    }

    public AlertDialog showTip2(String title, String content) {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
