// Stand-in for the line view of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): a divider shown by a plain Android view.
package com.vivo.advv.vaf.virtualview.view.line;

import android.content.Context;
import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class NativeLine extends NativeViewBase {
    public NativeLine(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        Context androidContext = context == null ? null : context.forViewConstruction();
        if (androidContext != null) {
            __mNative = new View(androidContext);
        }
    }
}
