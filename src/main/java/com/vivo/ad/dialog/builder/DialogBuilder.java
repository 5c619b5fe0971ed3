/*
 * Collects an ad, a source suffix and optional show and dismiss listeners through chained setters.
 * show then creates a DislikeDialog from them, places its window and displays it. Each show call
 * builds a new dialog from the values set so far, and a listener whose setter was never called is
 * not attached.
 */
package com.vivo.ad.dialog.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.DislikeDialog;

/**
 * Builds the "more" dialog of an ad (its feedback pages) and shows it where the template asks.
 */
public class DialogBuilder {
    private final Context context;
    private AdModel adModel;
    private String sourceAppend = "";
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setAd(AdModel adModel) {
        this.adModel = adModel;
        return this;
    }

    public DialogBuilder setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public DialogBuilder setShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
        return this;
    }

    public DialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Shows the dialog with the given gravity, moved by offset (px) from it.
     */
    public DislikeDialog show(int gravity, float offset) {
        DislikeDialog dialog = new DislikeDialog(context, adModel, sourceAppend);
        // getWindow can return null; the dialog is then shown with its default placement and the
        // gravity and offset are not applied.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // The offset goes into y only for top or bottom vertical gravity, so with centred
            // gravity it is ignored. For example, Gravity.BOTTOM with offset 24.7 lifts the dialog
            // 24 px from the bottom, because the cast drops the fraction.
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                    || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                params.y = (int) offset;
            }
            window.setAttributes(params);
        }
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show(0);
        return dialog;
    }
}
