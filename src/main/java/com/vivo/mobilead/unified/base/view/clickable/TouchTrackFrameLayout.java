/*
 * A FrameLayout that tracks touch gestures for the ClickStatusCallback queries: onTouchEvent
 * writes the down position, the up position and the time of the last up or cancel into a
 * TouchInfo, and getTouchTime, isClicked and isTouchable read it back.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.annotation.NonNull;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class TouchTrackFrameLayout extends FrameLayout implements S9View, ClickStatusCallback {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 191);
    private String fillerLabel = StringDecoderA.decode(new byte[]{}, 215);
    private String fillerTag = StringDecoderB.decode(new byte[]{3}, 54);
    private final TouchInfo touchInfo = new TouchInfo();

    /**
     * Only the Context constructor exists, so the view can be created in code but not inflated
     * from XML, which needs a constructor taking a Context and an AttributeSet.
     */
    public TouchTrackFrameLayout(@NonNull Context context) {
        super(context);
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
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
            // The up case has no break and falls into default, which only breaks, so it ends the
            // same way as the other cases.
            default:
                break;
        }
        // Whether later events of a gesture arrive depends on this return value; a non-clickable
        // FrameLayout returns false on ACTION_DOWN, so nothing after the down is recorded.
        return super.onTouchEvent(motionEvent);
    }

}
