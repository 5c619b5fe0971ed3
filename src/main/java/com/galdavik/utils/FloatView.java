/*
 * Shows a floating ball icon in its own panel window. The user can drag it, and on release it
 * snaps to the nearer left or right edge; later it tucks half off-screen, tilted and faded.
 * initFloat must run before touch handling or any positioning method, because they all write to
 * the window layout params it creates. A press cancels pending hide tasks and slides the ball back
 * out. A drag past the slop moves it within clamped bounds. A release animates the snap and
 * schedules a hide 5000 ms later. Window updates are posted through Scheduler, while hide checks
 * run on a shared Timer thread.
 */
package com.galdavik.utils;

import app.config.UiController;
import app.context.SdkCore;
import app.core.NativeLog;
import app.core.Scheduler;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 悬浮球视图
 */
public class FloatView extends RelativeLayout {

    private static final String TAG = StringDecoderB.decode(new byte[]{}, 150);
    private static final String KEY_FLOAT_DIRECTION = StringDecoderA.decode(new byte[]{}, 58);
    /**
     * Pixel margin on all four sides of the icon inside this layout, so the window is larger than
     * the icon by twice this value on each axis.
     */
    private static final int FLOAT_ICON_MARGIN = 15;
    //悬浮球默认宽高
    private static final int DEFAULT_FLOAT_SIZE = 150;
    //用于标识悬浮的方向，如右下角，就用(1,-1)来标识
    private int mFloatDirectionX = -1;
    //用于标识悬浮的方向，如右下角，就用(1,-1)来标识
    private int mFloatDirectionY = 1;
    //用于区分拖动悬浮球与点击
    private boolean isDrag = false;
    //最小的移动距离，用于判断是否为滑动行为
    private int mTouchSlop = 5;
    //屏幕的宽高
    public int mScreenWidth, mScreenHeight;
    //手指在屏幕上的横坐标
    private float xInScreen = -1;
    //悬浮球的宽高
    public int mWidth, mHeight;
    //按下时，手指在悬浮球view中的纵坐标
    public float yInView;
    //按下时，手指在悬浮球view中的横坐标
    private float xInView;
    //用于标识悬浮球是否已经吸附到边角上
    private boolean isWelt = true;
    //悬浮球图标
    private ImageView mFloatIcon;
    //状态栏高度
    private int mStatusBarHeight;
    /**
     * Obtained in the constructor and used to add this view as its own window and to move it.
     */
    WindowManager mWindowManager;


    /**
     * Stays null until initFloat runs. Touch handling, hiding, popping and the snap animation all
     * dereference it.
     */
    WindowManager.LayoutParams mFloatLayoutParams;
    //用于记录动画吸附到边角的目标位置
    private int mWeltMoveDistance = 0;
    //用于标识是否已经隐藏到边角了
    private boolean mHidden = false;

    /**
     * Static, so every FloatView shares it, and clearing it from one instance cancels the pending
     * hides of all of them. Tasks stay in the queue after they run until the next clear.
     */
    private static ConcurrentLinkedQueue<TimerTask> mHiddenTaskQeque = new ConcurrentLinkedQueue<>();

    /**
     * Raw screen coordinates of the press. Movement is measured from here, not from the previous
     * event.
     */
    private int mStartX, mStartY;

    /**
     * True only while a drag beyond the slop is in progress. hiddenFloat refuses to tuck the ball
     * while it is set.
     */
    private boolean isMove = false;

    /**
     * Cancels each queued task and then empties the queue. Calling cancel on a task that has
     * already run only returns false, so finished tasks do no harm.
     */
    private static void clearHiddenQeque() {
        if (mHiddenTaskQeque.isEmpty()) {
            return;
        }
        for (TimerTask hiddenTask : mHiddenTaskQeque) {
            if (hiddenTask != null) {
                hiddenTask.cancel();
            }
        }
        mHiddenTaskQeque.clear();
    }

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Records the status bar height and screen size, then adds the icon as the only child. In a
     * fullscreen landscape activity the width is enlarged by the status bar height: a width of
     * 1920 with a 72 px bar gives 1992.
     */
    public FloatView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStatusBarHeight = getStatusBarHeight();

        // getStatusBarHeight returns 0 when the resource is not found, so 100 px is used for all
        // later edge and clamp math.
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = 100;
        }
        Pair<Integer, Integer> p = DeviceInfo.getPhysicalScreenSize(context);
        mScreenWidth = p.first;
        mScreenHeight = p.second;
        Activity a = SdkCore.getInstance().getActivity();
        // A null activity counts as not fullscreen, so no width adjustment is made.
        if (isHiddenStatusBar(a)) {//全屏显示
            if (isLandscape()) {
                mScreenWidth += mStatusBarHeight;
            }
        }
        NativeLog.log(StringDecoderB.decode(new byte[]{}, 72), StringDecoderA.decode(new byte[]{}, 182) + mScreenWidth + StringDecoderB.decode(new byte[]{}, 247) + mScreenHeight + StringDecoderB.decode(new byte[]{}, 95) + mStatusBarHeight);
        mWindowManager = (WindowManager) getContext().getSystemService(StringDecoderB.decode(new byte[]{}, 213));
        // A clickable view consumes ACTION_DOWN, so the move and up events of the same gesture
        // keep arriving here.
        setClickable(true);
        LayoutParams loadingParams;
        mFloatIcon = new ImageView(context);
        // The initial icon drawable is looked up by name. firstShowFloat later swaps it for
        // another.
        mFloatIcon.setImageResource(ResourceIdUtils.getDrawableId(SdkCore.getInstance().getContext(), StringDecoderA.decode(new byte[]{}, 24)));
        loadingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingParams.setMargins(FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN);
        this.addView(mFloatIcon, loadingParams);
    }


    /**
     * Updates drag, snap and hide state for each event and then always hands the event to super,
     * so the child view and click handling still run. flag only gates the drag and is never
     * returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                isWelt = false;
                mStartX = (int) ev.getRawX();
                mStartY = (int) ev.getRawY();
                yInView = ev.getY();
                xInView = ev.getX();
                xInScreen = ev.getRawX();
                NativeLog.log(StringDecoderA.decode(new byte[]{}, 208), StringDecoderB.decode(new byte[]{}, 50) + ev.getRawX() + StringDecoderB.decode(new byte[]{}, 147) + ev.getRawY() + StringDecoderB.decode(new byte[]{}, 80) + ev.getX() + StringDecoderB.decode(new byte[]{}, 172) + ev.getY());
                // Pending hides are cancelled before popFloat so that a hide already queued cannot
                // tuck the ball again right after it slides out.
                clearHiddenQeque();
                restFloatStatus();
                break;
            case MotionEvent.ACTION_MOVE:
                isWelt = false;
                // Offsets are measured from the press point, so once either axis exceeds the slop
                // the gesture stays a drag. A 6 px horizontal move passes, because 6 > 5.
                int moveX = (int) ev.getRawX() - mStartX;
                int moveY = (int) ev.getRawY() - mStartY;
                flag = Math.abs(moveX) > mTouchSlop || Math.abs(moveY) > mTouchSlop;
                if (flag) {
                    isDrag = true;
                    isMove = true;
                    FloatPopMenu.dismissPopWindow();
                }
                NativeLog.log(StringDecoderB.decode(new byte[]{}, 221), StringDecoderA.decode(new byte[]{}, 84) + isDrag + StringDecoderB.decode(new byte[]{}, 174) + ev.getRawX() + StringDecoderA.decode(new byte[]{}, 138) + ev.getRawY() + StringDecoderA.decode(new byte[]{}, 227) + ev.getX() + StringDecoderA.decode(new byte[]{}, 225) + ev.getY());
                // layoutUpDate does nothing until isDrag is set, so jitter below the slop leaves
                // the ball in place. The window update is still posted.
                layoutUpDate(ev);
                updateViewLayout(mFloatLayoutParams);
                xInScreen = ev.getRawX();
                // A drag pulls the ball out of its tucked state.
                mHidden = false;
                break;
            case MotionEvent.ACTION_UP:
                isMove = false;
                xInScreen = ev.getRawX();
                // Only a real drag triggers the edge snap. A plain tap keeps the current x and
                // leaves isWelt false.
                if (isDrag) {
                    startAnim();
                    isDrag = false;
                }
                NativeLog.log(StringDecoderB.decode(new byte[]{}, 133), StringDecoderA.decode(new byte[]{}, 123) + ev.getRawX() + StringDecoderB.decode(new byte[]{}, 43) + ev.getRawY() + StringDecoderA.decode(new byte[]{}, 203) + ev.getX() + StringDecoderB.decode(new byte[]{}, 138) + ev.getY());
                // The task hides the ball only if isWelt was set by a snap animation. After a
                // plain tap, isWelt stays false from the press, so this task does nothing.
                TimerTask hiddenTask1 = genHiddenTask1();
                mHiddenTaskQeque.add(hiddenTask1);
                mTimer.schedule(hiddenTask1, 5000);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Timer runs its tasks on one background thread, which is why each hide task posts its UI work
     * through Scheduler.
     */
    private Timer mTimer = new Timer();

    /**
     * Restores full opacity and zero rotation around the icon centre, undoing hiddenFloat, and
     * then slides the ball back onto the screen.
     */
    private void restFloatStatus() {
        mFloatIcon.setAlpha(1f);
        mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2.0f);
        mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2.0f);
        mFloatIcon.setRotation(0);
        NativeLog.log(StringDecoderA.decode(new byte[]{}, 235), StringDecoderB.decode(new byte[]{}, 71) + mHidden + StringDecoderA.decode(new byte[]{}, 192) + isRightFloat());
        popFloat();
    }

    public int getFloatDirectionX() {
        return mFloatDirectionX;
    }

    public int getFloatDirectionY() {
        return mFloatDirectionY;
    }


    /**
     * Schedules a hide after the given delay with no isWelt check; only hiddenFloat's own guards
     * apply. The task is queued, so the next press cancels it. A negative delay makes
     * Timer.schedule throw IllegalArgumentException.
     */
    public void hiddenFloat2(long delay) {
        TimerTask timerTask = genHiddenTask2();
        mHiddenTaskQeque.add(timerTask);
        mTimer.schedule(timerTask, delay);
    }

    /**
     * The isWelt and mHidden check runs on the timer thread. The hide itself is posted through
     * Scheduler, where hiddenFloat checks its guards again.
     */
    private TimerTask genHiddenTask1() {
        return new TimerTask() {
            @Override
            public void run() {
                NativeLog.log(StringDecoderB.decode(new byte[]{}, 19), StringDecoderB.decode(new byte[]{}, 126));
                NativeLog.log(StringDecoderA.decode(new byte[]{}, 202), StringDecoderA.decode(new byte[]{}, 112) + isWelt + StringDecoderB.decode(new byte[]{}, 0) + isRightFloat() + StringDecoderA.decode(new byte[]{}, 111) + mHidden);
                if (isWelt && !mHidden) {
                    Scheduler.post(new Runnable() {
                        @Override
                        public void run() {
                            hiddenFloat();
                        }
                    });
                }
            }
        };
    }

    /**
     * Same as genHiddenTask1 but without the isWelt and mHidden check.
     */
    private TimerTask genHiddenTask2() {
        return new TimerTask() {
            @Override
            public void run() {
                NativeLog.log(StringDecoderA.decode(new byte[]{}, 190), StringDecoderB.decode(new byte[]{}, 193));
                Scheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        hiddenFloat();
                    }
                });
            }
        };
    }

    /**
     * Moves the window so half the ball's width sits beyond the edge it is on, tilts the icon 45
     * degrees toward the screen and sets alpha to 0.8. For a screen width of 1080 and mWidth of
     * 150, the right side gives x = 1080 - 75 = 1005 and the left side gives x = -75. Pressing,
     * dragging or an earlier hide blocks it.
     */
    private void hiddenFloat() {
        NativeLog.log(StringDecoderB.decode(new byte[]{}, 199), StringDecoderB.decode(new byte[]{}, 156) + isMove + StringDecoderA.decode(new byte[]{}, 46) + mHidden);
        if (isMove || mHidden) {
            return;
        }
        NativeLog.log(StringDecoderA.decode(new byte[]{}, 69), StringDecoderA.decode(new byte[]{}, 231) + mWidth + StringDecoderB.decode(new byte[]{}, 226) + mWidth / 2);
        FloatPopMenu.dismissPopWindow();
        mFloatIcon.setAlpha(0.8f);
        mHidden = true;
        if (isRightFloat()) {
            mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2.0f);
            mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2.0f);
            mFloatIcon.setRotation(-45);
            if (isLandscape()) {
                mFloatLayoutParams.x = mScreenWidth - mWidth / 2 - mStatusBarHeight;
            } else {
                mFloatLayoutParams.x = mScreenWidth - mWidth / 2;
            }
            NativeLog.log(StringDecoderA.decode(new byte[]{}, 188), StringDecoderA.decode(new byte[]{}, 197) + mFloatLayoutParams.x + StringDecoderA.decode(new byte[]{}, 53) + mFloatLayoutParams.y);
            updateViewLayout(mFloatLayoutParams);
        } else {
            mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2.0f);
            mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2.0f);
            mFloatIcon.setRotation(45);
            // A negative x stays in effect because initFloat sets FLAG_LAYOUT_NO_LIMITS on the
            // window.
            mFloatLayoutParams.x = -(mWidth / 2);
            NativeLog.log(StringDecoderB.decode(new byte[]{}, 79), StringDecoderA.decode(new byte[]{}, 210) + mFloatLayoutParams.x + StringDecoderB.decode(new byte[]{}, 30) + mFloatLayoutParams.y);
            updateViewLayout(mFloatLayoutParams);
        }
    }

    /**
     * Builds the panel window params: not focusable, not touch-modal so touches outside reach the
     * window behind, and free to extend past the screen. It places the window at the configured
     * position and adds it. Visibility is set to INVISIBLE in a posted runnable, so the ball stays
     * unseen until firstShowFloat.
     */
    public void initFloat(int w, int h) {
        mFloatLayoutParams = new WindowManager.LayoutParams(w, h, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 1);
        mFloatLayoutParams.gravity = Gravity.START | Gravity.TOP;
        Pair<Integer, Integer> pair = getFloatPosition();
        mFloatLayoutParams.x = pair.first;
        mFloatLayoutParams.y = pair.second;
        mWindowManager.addView(this, mFloatLayoutParams);
        this.post(new Runnable() {
            @Override
            public void run() {
                NativeLog.log(StringDecoderB.decode(new byte[]{}, 111), StringDecoderB.decode(new byte[]{}, 30));
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Makes the ball visible with its second icon and recomputes the position from the current
     * direction values, using whatever mWidth the last layout gave.
     */
    public void firstShowFloat() {
        setVisibility(VISIBLE);
        setClickable(true);
        mFloatIcon.setImageResource(ResourceIdUtils.getDrawableId(SdkCore.getInstance().getContext(), StringDecoderB.decode(new byte[]{}, 215)));
        Pair<Integer, Integer> pair = getFloatPosition();
        mFloatLayoutParams.x = pair.first;
        mFloatLayoutParams.y = pair.second;
        updateViewLayout(mFloatLayoutParams);
    }

    /**
     * Chooses the nearer edge by comparing the window's left x with half the screen width. For a
     * width of 1080 and mWidth of 150, x = 400 animates to 0, while x = 600 animates to 930, or to
     * 930 minus the status bar height in landscape. The slide lasts 200 ms.
     */
    private void startAnim() {
        ValueAnimator animator = null;
        if (mFloatLayoutParams.x < mScreenWidth / 2) {
            mWeltMoveDistance = 0;
            NativeLog.log(StringDecoderB.decode(new byte[]{}, 182), StringDecoderB.decode(new byte[]{}, 216) + mWeltMoveDistance);
            animator = ValueAnimator.ofInt(mFloatLayoutParams.x, mWeltMoveDistance);
        } else {
            if (isLandscape()) {
                mWeltMoveDistance = mScreenWidth - mWidth - mStatusBarHeight;
            } else {
                mWeltMoveDistance = mScreenWidth - mWidth;
            }
            NativeLog.log(StringDecoderA.decode(new byte[]{}, 184), StringDecoderB.decode(new byte[]{}, 99) + mWeltMoveDistance);
            animator = ValueAnimator.ofInt(mFloatLayoutParams.x, mWeltMoveDistance);
        }
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // isWelt becomes true only once the animation delivers a frame, so the release's
                // hide task requires a completed snap to have started.
                isWelt = true;
                mFloatLayoutParams.x = (int) animation.getAnimatedValue();
                updateViewLayout(mFloatLayoutParams);
            }
        });
        animator.start();
    }

    /**
     * The same mutable params object is posted, so the window takes whatever x and y the fields
     * hold when the runnable runs, not when this was called.
     */
    private void updateViewLayout(final WindowManager.LayoutParams q) {
        Scheduler.post(new Runnable() {
            @Override
            public void run() {
                mWindowManager.updateViewLayout(FloatView.this, q);
            }
        });
    }

    public boolean isHidden() {
        return mHidden;
    }

    /**
     * After any touch, the decision uses the last finger x instead of the window position. A
     * finger at 600 on a 1080-wide screen counts as right even if the window's left edge is below
     * 540.
     */
    public boolean isRightFloat() {
        if (xInScreen != -1) {
            return xInScreen > mScreenWidth / 2;
        }
        return mFloatLayoutParams.x > mScreenWidth / 2;
    }

    /**
     * On the right side, the ball is placed fully at the edge: a tucked ball at 1005 with mWidth
     * 150 on a 1080-wide screen moves to 930. On the left, x is forced to 0. The landscape status
     * bar offset is subtracted on every right-side pop, tucked or not.
     */
    private void popFloat() {
        if (isRightFloat()) {
            if (mHidden) { //当前已经隐藏了
                //滑出来其实就是x轴直接减去宽度
                mHidden = false;
                mFloatLayoutParams.x = mScreenWidth - mWidth;
            } else {
                if (mFloatLayoutParams.x < mScreenWidth - mWidth) {
                    mFloatLayoutParams.x = mScreenWidth - mWidth;
                }
            }
            if (isLandscape()) {
                mFloatLayoutParams.x -= mStatusBarHeight;
            }
        } else {
            if (mHidden) {
                mHidden = false;
                mFloatLayoutParams.x = 0;
            } else {
                if (mFloatLayoutParams.x > 0) {
                    mFloatLayoutParams.x = 0;
                }
            }

            //手指出现在左边
        }
        NativeLog.log(StringDecoderA.decode(new byte[]{}, 205), StringDecoderA.decode(new byte[]{}, 150) + mFloatLayoutParams.x);
        updateViewLayout(mFloatLayoutParams);
    }

    /**
     * 当从layout文件渲染完毕时回调
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 当宽高属性确定后回调
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Every edge computation uses these sizes, and they are 0 until the first layout pass.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Resource lookup by name. The result stays 0 when the identifier is not found.
        int resourceId = getResources().getIdentifier(StringDecoderA.decode(new byte[]{}, 124), StringDecoderB.decode(new byte[]{}, 116), StringDecoderA.decode(new byte[]{}, 153));
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 拖动时根据手指位置更新悬浮球坐标
     */
    private void layoutUpDate(MotionEvent event) {
        // Subtracting the press offset inside the view keeps the finger on the same point of the
        // ball while dragging.
        if (!isDrag) {
            return;
        }
        int x = (int) (event.getRawX() - xInView);
        int y = (int) (event.getRawY() - yInView);

        // Reserves a third of the popup menu height below the ball. For a screen height of 1920,
        // mHeight of 180 and a 300 px menu, max_y = 1920 - 180 - 100 = 1640.
        int max_y = mScreenHeight - mHeight - FloatPopMenu.getPopMenuHeight() / 3;
        int max_x = mScreenWidth - mWidth;

        int min_y;
        if (isLandscape()) {
            min_y = mStatusBarHeight;
            NativeLog.log(StringDecoderB.decode(new byte[]{}, 208), StringDecoderB.decode(new byte[]{}, 232) + y + StringDecoderB.decode(new byte[]{}, 23) + x + StringDecoderB.decode(new byte[]{}, 83) + min_y + StringDecoderA.decode(new byte[]{}, 169) + max_y);
        } else {
            // In portrait, a quarter of the menu height is also kept below the status bar: a 72 px
            // bar and a 300 px menu give 147.
            min_y = mStatusBarHeight + FloatPopMenu.getPopMenuHeight() / 4;
            NativeLog.log(StringDecoderA.decode(new byte[]{}, 204), StringDecoderA.decode(new byte[]{}, 87) + y + StringDecoderA.decode(new byte[]{}, 89) + x + StringDecoderB.decode(new byte[]{}, 144) + min_y + StringDecoderA.decode(new byte[]{}, 7) + max_y);
        }

        // The minimum is tested first, so if min_y ever exceeds max_y the minimum wins.
        if (y <= min_y) {
            y = min_y;
        } else if (y >= max_y) {
            y = max_y;
        }
        // Horizontal travel is limited to between 0 and the screen width minus the ball width.
        if (x < 0) {
            x = 0;
        } else if (x > max_x) {
            x = max_x;
        }
        mFloatLayoutParams.x = x;
        mFloatLayoutParams.y = y;
    }

    /**
     * 获取悬浮球坐标
     */
    public Pair<Integer, Integer> getFloatPosition() {
        NativeLog.log(StringDecoderA.decode(new byte[]{}, 102), StringDecoderB.decode(new byte[]{}, 102) + mFloatDirectionX + StringDecoderB.decode(new byte[]{}, 82) + mFloatDirectionY);
        int floatX, floatY;
        switch (mFloatDirectionX) {
            case -1:
                floatX = 0;
                break;
            case 1:
                // mWidth is read at call time, so the right-edge x depends on whether a layout has
                // happened yet.
                floatX = mScreenWidth - mWidth;
                break;
            default:
                if (mFloatDirectionX > 0) {
                    floatX = mFloatDirectionX;
                } else {
                    floatX = 0;
                }
                break;
        }
        switch (mFloatDirectionY) {
            case -1:
                floatY = (int) (mScreenHeight * 0.9);
                if (isLandscape()) {
                    floatY = (int) (mScreenHeight * 0.8);
                }
                break;
            case 0:
                floatY = (int) (mScreenHeight * 0.5);
                break;
            case 1:
                floatY = (int) (mScreenHeight * 0.1);
                if (isLandscape()) {
                    floatY += mStatusBarHeight;
                }
                break;
            default:
                if (mFloatDirectionY > 0) {
                    floatY = mFloatDirectionY;
                } else {
                    floatY = (int) (mScreenHeight * 0.1);
                }
                break;
        }
        NativeLog.log(StringDecoderA.decode(new byte[]{}, 204), StringDecoderB.decode(new byte[]{}, 75) + floatX + StringDecoderA.decode(new byte[]{}, 165) + floatY);
        return new Pair<>(floatX, floatY);
    }

    /**
     * 是否横屏
     */
    private boolean isLandscape() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Tests the FULLSCREEN bit of the decor view's system UI flags. A null activity returns false.
     */
    private boolean isHiddenStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    /**
     * Reads a stored X/Y direction pair from configuration. It returns early when the value is
     * empty, lacks the separator or splits into more than two tokens. With fewer than two tokens,
     * tokens[1] throws, and the empty catch also swallows number format errors. Both fields are
     * assigned only after both values parse, so a bad value leaves the old pair intact. The new
     * values take effect the next time getFloatPosition runs, for example in initFloat or
     * firstShowFloat.
     */
    public void loadFloatInitPosition() {
        String v = UiController.obtainInstance().getConfig(StringDecoderA.decode(new byte[]{}, 163));
        if (!TextUtils.isEmpty(v)) {
            if (!v.contains(StringDecoderB.decode(new byte[]{}, 46))) {
                return;
            }
        } else {
            return;
        }

        String[] tokens = v.split(StringDecoderA.decode(new byte[]{}, 172));
        try {
            if (tokens != null) {
                if (tokens.length > 2) {
                    return;
                }
                Integer direX = Integer.valueOf(tokens[0]);
                Integer direY = Integer.valueOf(tokens[1]);
                NativeLog.log(StringDecoderB.decode(new byte[]{}, 121), StringDecoderA.decode(new byte[]{}, 109) + direX + StringDecoderA.decode(new byte[]{}, 168) + direY);
                mFloatDirectionX = direX;
                mFloatDirectionY = direY;
            }
        } catch (Exception e) {

        }
    }

}
