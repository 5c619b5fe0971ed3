/*
 * Click listener holding a SlotAdHost; every click on its view goes to the native onClick
 * implementation.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class SlotClickListener2 implements View.OnClickListener {
    public final SlotAdHost owner;

    static {
        t8obGCBRSN.classes2Init0(136);
    }

    public SlotClickListener2(SlotAdHost owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
