// Stand-in for the native-backed view of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): a template view shown by the Android view its subclass puts in __mNative.
package com.vivo.advv.vaf.virtualview.core;

import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public class NativeViewBase extends ViewBase {
    protected View __mNative;

    public NativeViewBase(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    @Override
    public View getNativeView() {
        return __mNative;
    }
}
