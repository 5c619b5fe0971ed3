/*
 * View click handler whose native onClick gets the clicked View and the activity captured at
 * construction; class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class ClickListener implements View.OnClickListener {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(442);
    }

    public ClickListener(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View view);
}
