package com.cyvelia;

import android.content.Context;
import android.support.util.t8obGCBRSN;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MeasuredScrollView extends ScrollView {

    private Context context;

    static {
        t8obGCBRSN.classesInit0(642);
    }

    public MeasuredScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MeasuredScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public MeasuredScrollView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
