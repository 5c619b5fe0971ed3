/*
 * Shows an inflated layout as a top-level window pinned to the screen's top-left origin, which the
 * user can drag around or tap. The constructor inflates the layout, reads the status bar height
 * and sends touches on the image view to onTouch. show adds the view to the window manager, hide
 * removes it, and drags move it by updating its window params. A tap is a down/up pair where the
 * pointer never left a 10-pixel box around the down point, and it calls the listener passed to
 * setOnClickListener. show must run before any drag, because updateViewPosition reads the params
 * that addView attaches.
 */
package com.galdavik.views;

import app.core.NativeLog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class FloatButton implements View.OnTouchListener {
    private String TAG = StringDecoderA.decode(new byte[]{}, 175);

    private WindowManager mWindowManager;
    private Context mContext;
    private ImageView mImageView;
    private View mFloatView;
    private int mStatusBarHeight;
    private boolean isMove;
    private float mLastX;
    private float mLastY;
    private View.OnClickListener mClickListener;

    /**
     * 顶层的悬浮按钮
     *
     * @param context  上下文
     * @param btnLayoutId 悬浮按钮的布局
     * @param btnRcid 布局中 ImageView 的 id
     */
    public FloatButton(Context context, int btnLayoutId, int btnRcid) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(StringDecoderA.decode(new byte[]{}, 42));
        // Read once and cached; onTouch subtracts it to turn a raw screen y into a window y.
        mStatusBarHeight = getStatusBarHeight();
        mFloatView = LayoutInflater.from(mContext).inflate(btnLayoutId, null);
        mImageView = mFloatView.findViewById(btnRcid);
        // Only touches on the image view drive dragging and clicking, not touches on the rest of
        // the inflated layout.
        mImageView.setOnTouchListener(this);
    }

    /**
     * 得到状态栏的高度
     *
     * @return 往左上角显示时，y轴要减去状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when no resource matches, so the guard below leaves the height
        // at 0 in that case.
        int resourceId = mContext.getResources().getIdentifier(StringDecoderB.decode(new byte[]{}, 142), StringDecoderA.decode(new byte[]{}, 105), StringDecoderA.decode(new byte[]{}, 23));
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 更新悬浮按钮的位置
     */
    private void updateViewPosition(int x, int y) {
        // Relies on show having added the view, which attaches these window-manager params.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatView.getLayoutParams();
        layoutParams.x = x;
        layoutParams.y = y;
        mWindowManager.updateViewLayout(mFloatView, layoutParams);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is not updated during moves, so the 10-pixel threshold is always
                // measured from where the finger first landed.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                mImageView.setAlpha(0.5f);
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                // The view's top-left corner follows the finger; for example, a raw y of 300 with
                // a 60-pixel status bar places the window at y 240.
                int y = (int) event.getRawY() - mStatusBarHeight;//最上面减去状态栏
                float moveX = event.getRawX() - mLastX;
                float moveY = event.getRawY() - mLastY;
                // For example, a move from (100,100) to (105,112) has dy 12 and repositions the
                // view. After the pointer first leaves the box, every later move also repositions
                // it, because the check stays relative to the down point.
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    updateViewPosition(x, y);
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                mImageView.setAlpha(1f);
                if (!isMove) {
                    mClickListener.onClick(view);
                }
                break;
            default:
        }
        // Consuming every event keeps MOVE and UP events coming for this gesture.
        return true;
    }

    /**
     * 显示悬浮按钮
     */
    public void show(int x, int y) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        String model = Build.MODEL;
        NativeLog.log(TAG, StringDecoderA.decode(new byte[]{}, 18) + model);
        // The window type depends on a case-insensitive match of the device model, which is logged
        // just above.
        if (model.equalsIgnoreCase(StringDecoderA.decode(new byte[]{}, 180))){ //特定机型使用 2038 窗口类型
            layoutParams.type = 2038;
        } else {
            layoutParams.type = 2;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        // Without focus, key input keeps going to the windows underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 悬浮按钮默认显示在左上角
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner.
        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowManager.addView(mFloatView, layoutParams);
    }

    public ImageView getmImageView(){
        return mImageView;
    }

    /**
     * 隐藏悬浮按钮
     */
    public void hide() {
        mWindowManager.removeView(mFloatView);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }
}
