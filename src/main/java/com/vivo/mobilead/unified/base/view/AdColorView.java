/*
 * Wraps an AdColorNative view as a virtual-view node so that templates can set its color. The
 * constructor creates the native view and registers it with the base through __mNative, and the
 * nested builder lets the framework create instances. The color starts from a parsed default, can
 * be replaced by an integer attribute, and is pushed to the native view both when that attribute
 * arrives and again once parsing finishes.
 */
package com.vivo.mobilead.unified.base.view;

import android.graphics.Color;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import decoder.StringDecoderB;

public class AdColorView extends NativeViewBase {
    private AdColorNative nativeView;
    private int backgroundColor = Color.parseColor(StringDecoderB.decode(new byte[]{}, 238));

    public AdColorView(VafContext context, ViewCache cache) {
        super(context, cache);
        nativeView = new AdColorNative(context.forViewConstruction());
        __mNative = nativeView;
    }

    @Override
    public void onParseValueFinished(float scale) {
        super.onParseValueFinished(scale);

        nativeView.setColor(this.backgroundColor);
    }

    @Override
    public boolean setAttribute(int key, int value) {
        boolean handled = super.setAttribute(key, value);
        if (!handled) {
            // An int attribute with this key replaces the stored color and applies it at once; any
            // other key the base did not handle is reported back as unhandled.
            if (94842723 == key) {
                this.backgroundColor = value;
                nativeView.setColor(this.backgroundColor);
                handled = true;
            }
        }
        return handled;
    }

    public void setOpacity(float opacity){
        nativeView.setOpacity(opacity);
    }

    @Override
    public void reset(){
        super.reset();
    }

    public static class ColorViewBuilder implements ViewBase.IBuilder {
        @Override
        public ViewBase build(VafContext context, ViewCache cache) {
            return new AdColorView(context, cache);
        }
    }
}
