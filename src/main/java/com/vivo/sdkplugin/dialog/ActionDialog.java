/*
 * Builds a two-button dialog on a DialogLayout, which subclasses fill with a title, HTML-formatted
 * content and button labels. The constructor runs in a fixed order: setupLayout installs the
 * layout and stores it in layout, bindViews pulls the title, content and button views out of it,
 * and clearBackground makes the content area transparent. An override of setupLayout must still
 * assign layout, or every bound view stays null. The public clicked flag is set by subclass click
 * handlers to ignore repeat taps, and resetClicked clears it.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import decoder.StringDecoderB;

/**
 * This widget class is used to act as a base class for all sub-instances of Action Dialog.
 */
public class ActionDialog extends Dialog {

    /**
     * Assigned before setupLayout runs, because setupLayout and its overrides build the layout
     * from this context.
     */
    public Context hostContext;
    public DialogLayout layout;

    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    public boolean clicked = false;

    public ActionDialog(Context context) {
        super(context);
        hostContext = context;
        // Taps outside do not close the dialog, so only the buttons or the back key can.
        setCanceledOnTouchOutside(false);
        setupLayout();
        bindViews();
        clearBackground();
    }

    private void bindViews() {
        // With no layout the views stay null, and setTitleText and setContentText then do nothing.
        if (layout != null) {
            titleView = layout.getTitleTextView();
            contentView = layout.getContentView();
            leftButton = layout.getLeftButton();
            rightButton = layout.getRightButton();
        }
    }

    private void clearBackground() {
        try {
            // Looks up a view by resource name; if the lookup or the view is missing, the
            // exception is swallowed and the dialog keeps its default background.
            View content = findViewById(getContext().getResources().getIdentifier(StringDecoderB.decode(new byte[0], 73), null, null));
            content.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }

    public void setContentText(String standardText) {
        // The text is parsed as HTML, so markup is rendered rather than shown literally.
        if (contentView != null) contentView.setText(Html.fromHtml(standardText));
    }

    /**
     * Returns the button so the caller can attach its own click listener.
     */
    public TextView setLeftButton(String val) {
        leftButton.setText(val);
        return leftButton;
    }

    public void setupLayout() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogLayout content = new DialogLayout(hostContext);
        setContentView(content, content.getDefaultLayoutParams());
        layout = content;
    }

    public View getContentView() {
        return contentView;
    }

    public Context getHostContext() {
        return hostContext;
    }

    public void setTitleText(String standardText) {
        if (titleView != null) titleView.setText(Html.fromHtml(standardText));
    }

    public TextView setRightButton(String val) {
        rightButton.setText(val);
        return rightButton;
    }

    /**
     * Resetting the click label as false.
     */
    public void resetClicked() {
        this.clicked = false;
    }
}
