/*
 * Holds one activity or receiver declaration. It keeps the component name (passed to the
 * superclass), a theme resource id and the intent filters gathered for it. A null filter passed to
 * addIntentFilter is ignored.
 */
package com.vivo.unionsdk.manifest;

import android.content.IntentFilter;

import java.util.ArrayList;

import decoder.StringDecoderA;

public class ActivityEntry extends ComponentEntry {
    private ArrayList<IntentFilter> intentFilters = new ArrayList<>();
    private int theme;

    public ActivityEntry(String name) {
        super(name);
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    @Override
    public String toString() {
        return StringDecoderA.decode(new byte[]{}, 114) + getName() + StringDecoderA.decode(new byte[]{}, 211) + this.intentFilters + StringDecoderA.decode(new byte[]{}, 201);
    }

    public void addIntentFilter(IntentFilter filter) {
        if (filter != null) {
            this.intentFilters.add(filter);
        }
    }

    /**
     * Returns the field's own list, so a caller that changes the list changes this entry.
     */
    public ArrayList<IntentFilter> getIntentFilters() {
        return this.intentFilters;
    }

    public int getTheme() {
        return this.theme;
    }
}
