package com.pelnefen;

import android.support.util.t8obGCBRSN;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PelneFenPolicySpan extends ClickableSpan {

    public final PelneFenActivity activity;

    static {
        t8obGCBRSN.classes2Init0(257);
    }

    public PelneFenPolicySpan(PelneFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void updateDrawState(TextPaint ds);

    @Override
    public native void onClick(View widget);
}
