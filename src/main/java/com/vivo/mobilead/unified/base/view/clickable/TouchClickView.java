/*
 * A clickable ad view that keeps a record of the touch gesture and reports clicks. onTouchEvent
 * writes the down position, the up position and the time of the last up or cancel into a
 * TouchInfo, which getTouchTime, isClicked and isTouchable read back. onClick builds an exposure
 * config with the clicked view attached, reports it and passes it on, but only while a listener is
 * set.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.unified.base.view.clickable.AdClickView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S6View;
import com.vivo.mobilead.util.ClickReporter;

import decoder.StringDecoderB;

public class TouchClickView extends  AdClickView implements S6View{
    private String fillerText = StringDecoderB.decode(new byte[]{-2}, 207);
    private String fillerLabel = StringDecoderB.decode(new byte[]{43}, 31);
    private String fillerTag = StringDecoderB.decode(new byte[]{-34}, 235);
    /**
     * Shared by the touch handler and the three getters; it is never replaced, so later gestures
     * write into the same object.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchClickView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
      // No listener means no report either.
      if (clickListener != null) {
          AdExposureConfig config = AdExposureConfig.create(
                  rawX,
                  rawY,
                  clickX,
                  clickY,
                  true,
                  ClickMode.CLICK)
                  .withView(view);
          // No try block: an exception from building or reporting stops the listener from being
          // called.
          ClickReporter.report(view, config);
          clickListener.onClick(view, config);
      }
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        // Nothing in this view sets a click flag itself; the answer comes from TouchInfo's
        // handling of the calls made in onTouchEvent.
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // getAction is not masked, so a second finger's pointer-down and pointer-up events match
        // no case and are ignored, as are moves.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is marked as a touch with the current wall-clock time but
                // gets no end coordinate.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            default:
                break;
        }
        // Recording never consumes the event; whether the view handles it is left to the
        // superclass.
        return super.onTouchEvent(motionEvent);
    }
}
