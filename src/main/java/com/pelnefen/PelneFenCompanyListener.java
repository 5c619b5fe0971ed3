package com.pelnefen;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class PelneFenCompanyListener implements View.OnClickListener {

    public final PelneFenActivity activity;

    public final int index;

    static {
        t8obGCBRSN.classes2Init0(278);
    }

    public PelneFenCompanyListener(PelneFenActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public native void onClick(View v);

}
