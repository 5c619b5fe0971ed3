package com.pelnefen;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class PelneFenConfirmListener implements View.OnClickListener {

    public final PelneFenActivity activity;

    static {
        t8obGCBRSN.classes2Init0(82);
    }

    public PelneFenConfirmListener(PelneFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View v);


}
