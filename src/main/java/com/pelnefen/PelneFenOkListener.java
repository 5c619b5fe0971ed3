package com.pelnefen;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class PelneFenOkListener implements View.OnClickListener {

    public final PelneFenActivity activity;

    static {
        t8obGCBRSN.classes2Init0(272);
    }

    public PelneFenOkListener(PelneFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View v) ;

}
