/*
 * The app-info panel of a reward banner: a stack of the app's name, the ad's display text and an
 * action button. It starts hidden until onVisible, which shows it and notifies its DialogListener
 * (in BannerBase this enables clicks). bind/refresh fill the texts from the model, and the layout
 * methods switch between a column and a row.
 */
package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdContainerLayout;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.clickable.AdSlotClickView;

/**
 * The app-info panel of a reward banner: the app's name, the ad's text and an action button.
 * A tap on the button goes to the button listener, a tap elsewhere on the panel to the background one.
 */
public class BannerDialog extends AdContainerLayout {

    public interface DialogListener {
        void onDialogVisible();
    }

    protected final LinearLayout panel;
    protected final TextView titleView;
    protected final TextView descView;
    protected final AdSlotClickView actionButton;
    private DialogListener dialogListener;
    /**
     * Stored only; nothing shown here reads it.
     */
    private int scene;

    public BannerDialog(Context context) {
        super(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        descView = new TextView(context);
        actionButton = new AdSlotClickView(context);
        actionButton.setGravity(Gravity.CENTER);
        panel.addView(titleView);
        panel.addView(descView);
        panel.addView(actionButton);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until onVisible, so clicks can't reach it first.
        setVisibility(GONE);
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    public void setBtnClick(AdClickListener listener) {
        actionButton.setOnAWClickListener(listener);
    }

    public void setBgClick(AdClickListener listener) {
        // Clicks outside the button go through the container's widget-click listener.
        setOnADWidgetClickListener(listener);
    }

    public void bind(AdModel adModel, boolean hasAction) {
        // A null model leaves the old texts, but the button's visibility is still applied.
        refresh(adModel);
        actionButton.setVisibility(hasAction ? VISIBLE : GONE);
    }

    public void refresh(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        AdAppInfo appInfo = adModel.getAppInfo();
        AdMaterial material = adModel.getAdMaterial();
        // Without app info the title is blank.
        titleView.setText(appInfo != null ? appInfo.getName() : "");
        descView.setText(material != null ? material.getDisplayText() : "");
        // The description line is removed entirely when there is no text, so the button moves up.
        descView.setVisibility(material == null || TextUtils.isEmpty(material.getDisplayText()) ? GONE : VISIBLE);
        if (material != null) {
            // The button's text changes only when there is material; otherwise it keeps its old
            // text.
            actionButton.setText(material.getText());
        }
    }

    public void onVisible() {
        // Shown before notifying, so the listener sees the panel already visible.
        setVisibility(VISIBLE);
        if (dialogListener != null) {
            dialogListener.onDialogVisible();
        }
    }

    /**
     * The right and full-bottom layouts stack the parts in a column; the short-bottom layout puts
     * them in a row to use less height.
     */
    public void layoutRight() {
        panel.setOrientation(LinearLayout.VERTICAL);
    }

    public void layoutBottom() {
        panel.setOrientation(LinearLayout.VERTICAL);
    }

    public void layoutBottomShort() {
        panel.setOrientation(LinearLayout.HORIZONTAL);
    }
}
