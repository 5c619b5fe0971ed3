/*
 * Builds a dialog body in code, with no layout resources: a white card with rounded corners
 * holding a title, a message and a row of two equally wide buttons, stacked vertically. The
 * constructor creates and adds the views in that order, which is also their order on screen. The
 * getters hand out the views so callers can set texts and click handlers. Every size goes through
 * dp, so padding, margins, corners and button height scale with screen density.
 */
package com.vivo.sdkplugin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog content built in code: a title, a message and a row with a left and a right button.
 */
public class DialogLayout extends LinearLayout {

    /**
     * Affects only the message's gravity: CENTRAL_LAYOUT centres it and DEFAULT_LAYOUT aligns it
     * to the start.
     */
    public enum LayoutType {
        DEFAULT_LAYOUT,
        /** the message is centred */
        CENTRAL_LAYOUT
    }

    /**
     * Created once in the constructor and never replaced, so each getter returns the view that is
     * actually in the layout.
     */
    private final TextView titleTextView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;

    public DialogLayout(Context context) {
        this(context, LayoutType.DEFAULT_LAYOUT);
    }

    public DialogLayout(Context context, LayoutType type) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(20);
        setPadding(padding, padding, padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        setBackground(background);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(type == LayoutType.CENTRAL_LAYOUT ? Gravity.CENTER : Gravity.START);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(12);
        addView(contentView, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        leftButton = createButton(context, Color.DKGRAY);
        rightButton = createButton(context, Color.rgb(65, 124, 255));
        // Width 0 with weight 1 on both buttons splits the row's width evenly between them,
        // whatever the length of their texts.
        buttons.addView(leftButton, new LayoutParams(0, dp(44), 1));
        buttons.addView(rightButton, new LayoutParams(0, dp(44), 1));
        LayoutParams buttonsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(16);
        addView(buttons, buttonsParams);
    }

    private TextView createButton(Context context, int color) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result: at density 1.5,
     * dp(20) gives 30 and dp(44) gives 66. It reads the resources, which are available once
     * super(context) has run, so the constructor can call it.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 300dp wide and as tall as the content needs; nothing here applies these parameters, so the
     * caller decides where to use them.
     */
    public ViewGroup.LayoutParams getDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
