/*
 * A LinearLayout that tracks touches in a TouchInfo and exposes them through ClickStatusCallback.
 * ACTION_DOWN saves the start point. ACTION_UP saves the end point with a touched flag and the
 * current time, and ACTION_CANCEL saves only the flag and time.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S3View;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class TouchTrackingLinearLayout extends LinearLayout implements S3View, ClickStatusCallback {

    private String tag = StringDecoderB.decode(new byte[]{-12}, 199);
    private String label = StringDecoderA.decode(new byte[]{}, 88);
    private String note = StringDecoderB.decode(new byte[]{78}, 123);
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchTrackingLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // No end coordinate is written on cancel, so a cancelled gesture is timestamped
                // like a completed one but gets no end point here.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }

        // super's result decides whether the event counts as consumed; the tracking above only
        // observes.
        return super.onTouchEvent(event);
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
}
