/*
 * A TextView whose measuring, layout and drawing are all done by native overrides. Private fields
 * back them: full and ellipsized text, a StaticLayout, the last measured size, min and max text
 * size with a step, spacing, gravity, color and max lines. The four constructors only pass their
 * arguments to TextView, so every field keeps its Java default until native code sets it. The
 * constructor taking defStyleRes needs API 21.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.util.t8obGCBRSN;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class AutoSizeTextView extends TextView {

    private String fullText;
    private String ellipsizedText;
    private int ellipsisLines;
    private CharSequence text;
    private StaticLayout layout;
    private int lastWidth;
    private int lastHeight;
    private int minTextSize;
    private int maxTextSize;
    private int stepSize;
    /**
     * Spacing, line count and gravity start at 0 explicitly; the other numeric fields start at 0
     * by default, and the strings and layout start at null.
     */
    private float spacingMultiplier = 0;
    private int lineCount = 0;
    private int gravity = 0;
    private float textSize;
    private int textColor;
    private int maxLines;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(351);
    }

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private native float a(Canvas canvas, String text, float textSize, int lines, float spacing);

    private native float a(String text, float width, float spacing);

    private native void a();

    private native void a(Canvas canvas, String text, float textSize);

    private native boolean a(String text);

    private native void b(Canvas canvas, String text, float textSize);

    private native boolean b(String text);

    private native boolean c(String text);

    @Override
    public native void onDraw(Canvas canvas);

    @Override
    public native void onLayout(boolean changed, int left, int top, int right, int bottom);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
