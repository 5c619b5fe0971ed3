package app.holder;

import android.view.View;

import app.model.AdModel;

/**
 * One view registered with AdViewManager: the view, its ad and the text set for it.
 */
public class AdViewHolder {
    public final int key;
    public View view;
    public AdModel ad;
    private String text;

    public AdViewHolder(int key, View view, AdModel ad) {
        this.key = key;
        this.view = view;
        this.ad = ad;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Drops the view and the ad once the view with this key is unregistered. */
    public void release(int key) {
        if (key == this.key) {
            view = null;
            ad = null;
            text = null;
        }
    }
}
