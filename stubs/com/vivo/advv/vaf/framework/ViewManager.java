// Stand-in for the view manager of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): only the template-unit conversion, which this stand-in scales like dp.
package com.vivo.advv.vaf.framework;

import com.vivo.advv.Utils;

public class ViewManager {
    public int rp2px(double value) {
        return Utils.dp2px(value);
    }
}
