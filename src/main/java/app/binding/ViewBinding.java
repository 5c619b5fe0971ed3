package app.binding;

import android.view.View;

import app.holder.AdViewHolder;

/**
 * A binding to the text a registered view's holder keeps.
 */
public class ViewBinding extends AdViewBinding {
    private final AdViewHolder holder;

    public ViewBinding(AdViewHolder holder, View view) {
        this.holder = holder;
    }

    @Override
    public String build(int renderMode) {
        String text = holder.getText();
        return text == null ? "" : text;
    }
}
