package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The ad label: the ad source's logo and its text.
 */
public class TagView extends LinearLayout {
    private final ImageView logoView;
    private final TextView textView;

    public TagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        logoView = new ImageView(context);
        logoView.setVisibility(GONE);
        textView = new TextView(context);
        textView.setSingleLine();
        addView(logoView);
        addView(textView);
    }

    public void setTagBackground(Drawable background) {
        setBackground(background);
    }

    public void setTextSizeAndColor(int size, int color) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        textView.setTextColor(color);
    }

    /**
     * Shows the logo (when there is one) and the description; the type follows the description
     * when it is not already part of it.
     */
    public void bindTag(Bitmap logo, String desc, String type, boolean logoOnly) {
        logoView.setImageBitmap(logo);
        logoView.setVisibility(logo == null ? GONE : VISIBLE);
        String text = desc == null ? "" : desc;
        if (!TextUtils.isEmpty(type) && !text.contains(type)) {
            text = text + type;
        }
        textView.setText(text);
        textView.setVisibility(logoOnly && logo != null ? GONE : VISIBLE);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
