package com.pelnefen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import decoder.StringDecoderB;

public class PelneFenActivity extends FragmentActivity implements View.OnClickListener {


    private final String TAG = StringDecoderB.decode(new byte[]{}, 186);

    private static final long DELAYED_SHOW_AGE_TIP = 1500;
    private View rootView = null;

    int flag = 0;
    int companyIndex = 0;

    private Dialog cancelDialog = null;
    private Dialog mLimitDialog = null;

    private Button positiveBtn = null;
    private Button nagativeBtn = null;
    private Button closeBtn = null;
    private ImageView ageAppropriateTips = null;

    static {
        t8obGCBRSN.classes2Init0(92);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View view);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);


    @Override
    public native boolean onTouchEvent(MotionEvent event);

    private native void showAgeDialog(Context context);

    private native int getAgreementFlag();

    private native boolean enableEighteenAgeLimit();


    private native void showCancelDialog(final int type);

    private native void closeDialog();

    private native SpannableStringBuilder createSpannableString(int type);

    private native Dialog createMyDialog(Context mcontext, String title, String loadingTip,
                                         String cancelTxt, final View.OnClickListener cancelListener, final View.OnClickListener thirdListener,
                                         final View.OnClickListener confirmListener);
}
