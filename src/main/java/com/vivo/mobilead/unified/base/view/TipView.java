/*
 * Shows a short tip as a custom toast: white centred text on translucent black. Each new non-empty
 * tip cancels the toast this view showed before.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A short tip over the ad screen (such as why it can't be closed yet), shown as a toast.
 */
public class TipView extends TextView {
    private Toast toast;

    public TipView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        // ARGB with alpha 0x99 is black at about 60% opacity.
        setBackgroundColor(0x99000000);
        setGravity(Gravity.CENTER);
        // 12dp in pixels. At density 2 this gives 24px on the sides and 12px at the top and
        // bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void showText(String text) {
        // Empty or null text is ignored, and any tip already showing stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Cancelling first keeps tips from queueing up behind an earlier one.
        hide();
        setText(text);
        toast = new Toast(getContext().getApplicationContext());
        toast.setView(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
