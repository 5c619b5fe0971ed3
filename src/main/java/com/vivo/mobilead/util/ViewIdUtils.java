/*
 * Returns a new view id from View.generateViewId on each call.
 */
package com.vivo.mobilead.util;

import android.view.View;

public class ViewIdUtils {
    public static int generateViewId() {
        return View.generateViewId();
    }
}
