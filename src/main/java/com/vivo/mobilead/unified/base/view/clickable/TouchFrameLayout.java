/*
 * A FrameLayout that records each touch gesture reaching it and exposes the result through the
 * ClickStatusCallback queries. onTouchEvent stores the down position, the up position and the time
 * of the last up or cancel in a TouchInfo, and getTouchTime, isClicked and isTouchable read that
 * object back. As a ViewGroup it sees touches in onTouchEvent only when no child consumes them.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class TouchFrameLayout extends FrameLayout implements S1View, ClickStatusCallback {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 138);
    private String fillerLabel = StringDecoderB.decode(new byte[]{77}, 127);
    private String fillerTag = StringDecoderA.decode(new byte[]{}, 70);
    private final TouchInfo touchInfo = new TouchInfo();

    /**
     * Each constructor chains to the three-argument one with null attributes and style 0, so the
     * layout can be built in code or inflated from XML.
     */
    public TouchFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only down, cancel and up are recorded; moves and second-finger events fall through,
        // since the action is not masked.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel stamps the time but records no end coordinate.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        // If the superclass returns false for ACTION_DOWN, as a FrameLayout that is not clickable
        // does, the rest of the gesture is not delivered here, so no up position or touch time
        // gets recorded.
        return super.onTouchEvent(motionEvent);
    }

}
