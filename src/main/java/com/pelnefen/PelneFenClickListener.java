package com.pelnefen;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class PelneFenClickListener implements View.OnClickListener {

    public final PelneFenActivity activity;

    static {
        t8obGCBRSN.classes2Init0(220);
    }

    public PelneFenClickListener(PelneFenActivity activity) {
        this.activity = activity;
    }


    @Override
    public native void onClick(View v);
}
