/*
 * Builds a horizontal, vertically centred row of small white single-line texts for an ad card. The
 * Builder keeps the three strings, and build() passes them to addText in the order label, hint,
 * tip. addText skips any that are null or empty, so the row holds zero to three texts.
 */
package com.vivo.ad.label;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The ad label of a card: the ad source's label, a hint and a tip, each shown when not empty.
 */
public class AdLabelView extends LinearLayout {

    /**
     * Private, so a view can only be made through Builder.build().
     */
    private AdLabelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void addText(String text) {
        // TextUtils.isEmpty is true for null as well as "", so neither adds a view.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(getContext());
        // Text size is in dp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        view.setTextColor(Color.WHITE);
        view.setSingleLine();
        // The padding is in raw pixels, not dp: 4 px on the left and on the right.
        view.setPadding(4, 0, 4, 0);
        view.setText(text);
        addView(view);
    }

    public static class Builder {
        private final Context context;
        private final String labelText;
        private final String hintText;
        private final String tipText;

        public Builder(Context context, String labelText, String hintText, String tipText) {
            this.context = context;
            this.labelText = labelText;
            this.hintText = hintText;
            this.tipText = tipText;
        }

        public AdLabelView build() {
            AdLabelView view = new AdLabelView(context);
            // The order of these calls is the left-to-right order of the texts in the row.
            view.addText(labelText);
            view.addText(hintText);
            view.addText(tipText);
            return view;
        }
    }
}
