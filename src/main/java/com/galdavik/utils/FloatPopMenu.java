/*
 * Shows a small floating button over the game's main activity and a popup menu placed beside it.
 * The menu has buttons for the user agreement, privacy policy, email contact, more games,
 * background music and a notice dialog. showFloat checks on a delay until the running activity
 * matches the configured game activity; showFloatView then builds the FloatView, inflates the menu
 * into a PopupWindow and schedules a first automatic opening. All state sits in static fields
 * shared by every method, so there is one menu per process, and later showFloatView calls return
 * early. Each opening queues a TimerTask that later closes the menu, and user interaction cancels
 * pending tasks before queuing a fresh one.
 */
package com.galdavik.utils;

import app.core.NativeLog;
import app.core.Scheduler;
import app.config.UiController;
import app.context.SdkCore;
import strings.StringDecoder;
import strings.StringDecryptor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ad.bridge.ActivityHost;
import com.galdavik.views.TipHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import resolver.ActivityNameResolver;

public class FloatPopMenu {
    private static View mBtnEmail;
    private static View mBtnNotice;
    private static View mBtnMusic;
    private static View mBtnMoreGame;
    private static View mBtnAgreement;
    private static View mBtnPrivacy;
    /**
     * Pending auto-dismiss tasks: schedule adds one, and clearPopWindowDismissQeque cancels and
     * empties them all.
     */
    private static ConcurrentLinkedQueue<TimerTask> mPopWindowDismissQeque = new ConcurrentLinkedQueue<>();
    /**
     * One Timer serves every dismiss task, and java.util.Timer runs its tasks on its own
     * background thread, not on the thread that scheduled them.
     */
    private static Timer mTimer = new Timer();

    private static ImageView mMusicImg;
    private static View mContentView;
    /**
     * Set true by popMenu, set false by dismissPopWindow, and read back from the popup's real
     * state during drag moves; the float view's click handler toggles the menu on this flag.
     */
    private static boolean isShowingPopMenu;

    /**
     * Float view size in dp, turned into pixels by dip2px in initShowForSize; it is used for both
     * width and height.
     */
    public static int mFlotViewSize = 55;
    /**
     * Pixel gap kept between the float view and the menu when computing horizontal offsets.
     */
    private static final int mFlotViewSpace = 10;
    private static FloatView mFloatView;
    private static PopupWindow mUnionPopWindow;
    private static View mUnionDialogView;
    /**
     * Offsets passed to showAsDropDown relative to the float view; initDefaultXy sets both once
     * the menu is laid out, and each click recomputes X for the side the float is on.
     */
    private static int mFloatXOff;
    private static int mFloatYOff;
    /**
     * Counts showFloat calls; the count is raised before the limit check, so calls 1 to 9 queue a
     * check and the tenth and later calls return at once.
     */
    private static int mInitTimes = 0;
    private static final int MAX_INIT_TIMES = 10;
    /**
     * Latches after the first successful showFloatView so the float view and popup are built only
     * once.
     */
    private static boolean showed;

    private static ImageView mAgreeImg;
    private static TextView mAgreeTxt;

    private static ImageView mPrivacyImg;
    private static TextView mPrivacyTxt;
    private static ImageView mEmailImg;
    private static TextView mEmailTxt;
    private static ImageView mMoreGameImg;
    private static TextView mMoreGameTxt;
    private static ImageView mNotiveImg;
    private static TextView mNotiveTxt;
    private static TextView mMusicTxt;
    private static final String TAG = StringDecoder.decode(new byte[]{}, 26);
    /**
     * Milliseconds: menu auto-dismiss delay, value handed to hiddenFloat2, and delay before the
     * float's first show.
     */
    public static final long POP_WINDOW_DISMISS_TIME = 5000;
    public static final long FLOAT_VIEW_HIDDEN_TIME = 1000;
    public static final long FIRST_SHOW_TIME = 3000;

    /**
     * Shrinks icons and labels as more menu buttons become visible, so the row still fits. With
     * mVisibleCnt 5 or more, icons are 18 dp and text is 7; with 4, icons are 22 dp and text is
     * 10; otherwise icons are 25 dp and text is 12. Must run after initView's lookups and after
     * initPopMenuVisible has counted the buttons.
     */
    private static void adjustMenuViewSize() {
        int space = 25;
        int txtSize = 12;
        int cnt = mVisibleCnt;
        if (cnt >= 5) {
            space = 18;
            txtSize = 7;
        } else if (cnt >= 4) {
            space = 22;
            txtSize = 10;
        }
        // For example, 25 dp at density 2.0 gives 25*2+0.5 = 50.5, truncated to 50 px, applied to
        // every icon's width and height.
        int pixel = dip2px(SdkCore.getInstance().getContext(), space);
        {
            ViewGroup.LayoutParams params = mMusicImg.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            mMusicImg.setLayoutParams(params);
        }
        {
            ViewGroup.LayoutParams params = mAgreeImg.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            mAgreeImg.setLayoutParams(params);
        }
        {
            ViewGroup.LayoutParams params = mPrivacyImg.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            mPrivacyImg.setLayoutParams(params);
        }
        {
            ViewGroup.LayoutParams params = mEmailImg.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            mEmailImg.setLayoutParams(params);
        }
        {
            ViewGroup.LayoutParams params = mMoreGameImg.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            mMoreGameImg.setLayoutParams(params);
        }
        {
            ViewGroup.LayoutParams params = mNotiveImg.getLayoutParams();
            params.width = pixel;
            params.height = pixel;
            mNotiveImg.setLayoutParams(params);
        }

        // TextView.setTextSize with a bare number uses scaled sp units.
        mAgreeTxt.setTextSize(txtSize);
        mPrivacyTxt.setTextSize(txtSize);
        mEmailTxt.setTextSize(txtSize);
        mMoreGameTxt.setTextSize(txtSize);
        mNotiveTxt.setTextSize(txtSize);
        mMusicTxt.setTextSize(txtSize);
    }

    /**
     * Cached result of checkChannel; zero means not yet detected.
     */
    private static int mCurrentChannel = 0;
    /**
     * Tests for five class names in a fixed order and returns the code of the first one that
     * loads, 1001 through 1005, caching it in mCurrentChannel. When none load it returns -1
     * without caching, so the next call probes again.
     */
    private static int checkChannel() {
        if (mCurrentChannel > 0) {
            return mCurrentChannel;
        }

        String clz = StringDecoder.decode(new byte[]{}, 196);
        if (checkClass(clz)) {
            mCurrentChannel = 1001;
            return 1001;
        }

        clz = StringDecryptor.decode(new byte[]{}, 167);
        if (checkClass(clz)) {
            mCurrentChannel = 1002;
            return 1002;
        }

        clz = StringDecryptor.decode(new byte[]{}, 184);
        if (checkClass(clz)) {
            mCurrentChannel = 1003;
            return 1003;
        }

        clz = StringDecoder.decode(new byte[]{}, 116);
        if (checkClass(clz)) {
            mCurrentChannel = 1004;
            return 1004;
        }

        clz = StringDecoder.decode(new byte[]{}, 162);
        if (checkClass(clz)) {
            mCurrentChannel = 1005;
            return 1005;
        }

        return -1;
    }

    /**
     * Returns true when the activity's class name equals either the resolved configured main
     * activity name or a second resolved name; showFloat uses this to wait for the game screen.
     */
    private static boolean checkGameActivity(Activity ac) {
        String acClzName = ac.getClass().getName();

        String mainActivityName = UiController.obtainInstance().getMainActivityName();
        String configActivityName = ActivityNameResolver.getInstance().resolve(mainActivityName);

        String clzName = StringDecoder.decode(new byte[]{}, 54);
        String ck1 = ActivityNameResolver.getInstance().resolve(clzName);
        NativeLog.log(StringDecryptor.decode(new byte[]{}, 253), StringDecryptor.decode(new byte[]{}, 108) + acClzName + StringDecryptor.decode(new byte[]{}, 58) + mainActivityName + StringDecryptor.decode(new byte[]{}, 61) + ck1 + StringDecryptor.decode(new byte[]{}, 141) + configActivityName);
        return acClzName.equals(configActivityName) || acClzName.equals(ck1);
    }

    /**
     * Cancelling a TimerTask stops it from running if it hasn't yet fired; clearing the queue
     * afterwards drops the references, so a fresh schedule starts a full new countdown.
     */
    private static void clearPopWindowDismissQeque() {
        if (mPopWindowDismissQeque.isEmpty()) {
            return;
        }

        for(TimerTask task : mPopWindowDismissQeque) {
            if (task != null) {
                task.cancel();
            }
        }

        mPopWindowDismissQeque.clear();
    }

    /**
     * Takes the SdkCore activity, or the fallback activity when that is null. It returns (true,
     * activity) only if one is found that is neither finishing nor destroyed. Otherwise it logs
     * and returns (false, null), and the caller gives up without retrying.
     */
    private static Pair<Boolean, Activity> getRunningActivity() {
        Activity activity = SdkCore.getInstance().getActivity();
        if (activity == null) {
            NativeLog.log( StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 114));
            activity = SdkCore.getInstance().getFallbackActivity();
            if (activity == null) {
                NativeLog.log( StringDecoder.decode(new byte[]{}, 151), StringDecryptor.decode(new byte[]{}, 112));
                return new Pair<>(false, null);
            }
        }

        if (activity.isFinishing()) {
            NativeLog.log(StringDecryptor.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 106));
            return new Pair<>(false, null);
        }

        if (activity.isDestroyed()) {
            NativeLog.log(StringDecoder.decode(new byte[]{}, 51), StringDecryptor.decode(new byte[]{}, 93));
            return new Pair<>(false, null);
        }

        if (activity.isDestroyed()) {
            NativeLog.log(StringDecoder.decode(new byte[]{}, 27), StringDecryptor.decode(new byte[]{}, 48));
            return new Pair<>(false, null);
        }

        return new Pair<>(true , activity);
    }

    /**
     * Computes default menu offsets; it needs real view sizes, so initPopWindow posts it to run
     * after the menu view is laid out.
     */
    private static void initDefaultXy() {

        if (mFloatView.isRightFloat()) {
            NativeLog.log(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 199));
            // showAsDropDown measures X from the anchor's left edge, so a right-side float puts
            // the menu to its left: a 300 px wide menu gives -(300+10) = -310, leaving a 10 px
            // gap.
            mFloatXOff = -(mUnionDialogView.getWidth() + mFlotViewSpace);
        } else {
            NativeLog.log(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 63));
            // A left-side float puts the menu just past its right edge: a 165 px float gives 175.
            mFloatXOff = mFloatView.mWidth + mFlotViewSpace;
        }


        // showAsDropDown puts the popup's top at the anchor's bottom. Subtracting the float height
        // lifts it level with the float's top, and subtracting half the height difference centres
        // it. Example: float 110 px, menu 150 px gives -(110 + 20) = -130.
        mFloatYOff = -(mFloatView.mHeight + (mUnionDialogView.getHeight() - mFloatView.getHeight()) / 2);
        NativeLog.log(StringDecryptor.decode(new byte[]{}, 169), StringDecryptor.decode(new byte[]{}, 179) + mFloatXOff + StringDecryptor.decode(new byte[]{}, 244) + mFloatYOff + StringDecoder.decode(new byte[]{}, 247) + mFloatView.mWidth + StringDecoder.decode(new byte[]{}, 170) + mFloatView.mHeight + StringDecoder.decode(new byte[]{}, 239) + mUnionDialogView.getWidth() + StringDecryptor.decode(new byte[]{}, 40) + mUnionDialogView.getHeight() + StringDecoder.decode(new byte[]{}, 166) + mFloatView.isRightFloat());
    }

    /**
     * Starts at 2, and each optional button made visible in initPopMenuVisible adds one;
     * adjustMenuViewSize reads it.
     */
    private static int mVisibleCnt = 2;
    /**
     * Email shows for channels 1001 and 1002, or when its config value is non-empty. More games
     * shows only for channel 1001. Music shows when BackgroundMusicHelper.openBgMusic returns
     * true, and the notice button shows when isShowNotice does. Example: channel 1001 with music
     * on gives 2+1+1+1 = 5, the smallest sizing.
     */
    private static void initPopMenuVisible() {
        int channel = checkChannel();
        String s1 = ActivityHost.getInstance().getConfigVigameValue(StringDecryptor.decode(new byte[]{}, 59));

        if (channel == 1001 || channel == 1002 || !TextUtils.isEmpty(s1)) {
            mBtnEmail.setVisibility(View.VISIBLE);
            ++mVisibleCnt;
        }

        if(channel == 1001) {
            mBtnMoreGame.setVisibility(View.VISIBLE);
            ++mVisibleCnt;
        }

        if (BackgroundMusicHelper.openBgMusic())  {
            ++mVisibleCnt;
            mBtnMusic.setVisibility(View.VISIBLE);
        }

        if (isShowNotice()) {
            ++mVisibleCnt;
            mBtnNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the menu layout by resource name, wires its buttons and wraps it in a PopupWindow,
     * then schedules the first automatic opening through firstShow.
     */
    private static void initPopWindow() {
        Context context = SdkCore.getInstance().getContext();

        int layout = ResourceIdUtils.getLayoutId(context, StringDecryptor.decode(new byte[]{}, 157));
        LayoutInflater li = LayoutInflater.from(context);
        mUnionDialogView = li.inflate(layout, null, false);
        initView(mUnionDialogView);

        // -2 is WRAP_CONTENT for both dimensions; the final false makes the popup non-focusable,
        // so key input stays with the game.
        mUnionPopWindow = new PopupWindow(mUnionDialogView, -2, -2, false);
        mUnionPopWindow.setOutsideTouchable(true);
        mUnionPopWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mUnionPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // View.post on a view not yet attached is queued until it attaches, so this runs after
        // initShowForSize shows the popup and sizes are known.
        mUnionDialogView.post(new Runnable() {
            @Override
            public void run() {
                initDefaultXy();
            }
        });
        mUnionPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup waits 200 ms, then closes the menu and hides the float
                // only if both are still showing. Returning true consumes the outside event.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    NativeLog.log(StringDecryptor.decode(new byte[]{}, 229), StringDecryptor.decode(new byte[]{}, 108));
                    Scheduler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NativeLog.log(StringDecryptor.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 228));
                            if (!mFloatView.isHidden() && mUnionPopWindow.isShowing()) {
                                dismissPopWindow();
                                mFloatView.hiddenFloat2(50);
                            }
                        }
                    }, 200);
                    return true;
                }
                return false;
            }
        });

        firstShow();
    }

    /**
     * Sizes the float view from mFlotViewSize, for example 55 dp at density 3 gives 165 px. It
     * then shows the popup invisibly, anchored to the content view, so it gets measured and the
     * posted initDefaultXy sees real sizes. The measuring popup is dismissed after 1500 ms.
     */
    private static void initShowForSize() {
        int pixel = dip2px(SdkCore.getInstance().getContext(), mFlotViewSize);
        mFloatView.initFloat(pixel, pixel);
        mFloatView.setClickable(false);
        // Half the screen height, used as a drop-down offset below the content view.
        int y = mFloatView.mScreenHeight / 2;

        mUnionPopWindow.showAsDropDown(mContentView, 0, y);
        // Kept invisible so the measuring pass isn't seen; popMenu makes it visible again.
        mUnionDialogView.setVisibility(View.INVISIBLE);

        Scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopWindow();
            }
        }, 1500);
    }

    /**
     * Resolves every view id from its resource name, then looks up the buttons, icons and labels.
     * Visibility is set before sizing because adjustMenuViewSize reads the count that
     * initPopMenuVisible builds. Most buttons close the menu and then start their action; music
     * keeps it open.
     */
    private static void initView(final View view) {
        int agreeId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 193));
        int emailId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 142));
        int moreId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 191));
        int privacyId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 68));
        int musicId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 19));

        int musicImgId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 146));
        int noticeId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 242));
        int agreeImgId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 203));
        int privacyImgId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 68));
        int emailImgId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 152));
        int moreGameId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 81));
        int agreeTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 10));
        int privacyTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 240));
        int emailTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 213));
        int moreGameTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 31));
        int notiveTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 206));
        int notiveImgId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 58));
        int musicTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 181));

        mBtnAgreement = view.findViewById(agreeId);
        mBtnEmail = view.findViewById(emailId);
        mBtnMoreGame = view.findViewById(moreId);
        mBtnPrivacy = view.findViewById(privacyId);
        mBtnMusic = view.findViewById(musicId);
        mBtnNotice = view.findViewById(noticeId);
        mMusicImg = view.findViewById(musicImgId);

        mAgreeImg = view.findViewById(agreeImgId);
        mPrivacyImg = view.findViewById(privacyImgId);
        mEmailImg = view.findViewById(emailImgId);
        mMoreGameImg = view.findViewById(moreGameId);
        mNotiveImg = view.findViewById(notiveImgId);

        mAgreeTxt = view.findViewById(agreeTxtId);
        mPrivacyTxt = view.findViewById(privacyTxtId);
        mEmailTxt = view.findViewById(emailTxtId);
        mMoreGameTxt = view.findViewById(moreGameTxtId);
        mNotiveTxt = view.findViewById(notiveTxtId);
        mMusicTxt = view.findViewById(musicTxtId);

        initPopMenuVisible();
        adjustMenuViewSize();

        mBtnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                ActivityHost.getInstance().openUserAgreement();
            }
        });

        mBtnMusic.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Music toggling keeps the menu open, so pending dismiss tasks are cancelled and a
                // fresh 5000 ms one is queued.
                clearPopWindowDismissQeque();
                schedule();
                BackgroundMusicHelper.openMusicSw(new BackgroundMusicHelper.MusicCallback() {
                    @Override
                    public void onMusic(boolean isOn) {
                        // The callback reports the new music state, and label and icon are swapped
                        // to match it.
                        if (isOn) {
                            mMusicTxt.setText(StringDecryptor.decode(new byte[]{}, 242));
                            mMusicImg.setImageResource(ResourceIdUtils.getDrawableId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 96)));
                        } else {
                            mMusicTxt.setText(StringDecryptor.decode(new byte[]{}, 139));
                            mMusicImg.setImageResource(ResourceIdUtils.getDrawableId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 188)));
                        }
                    }
                });
            }
        });

        mBtnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                // The second config value overrides the first when non-empty; when both are empty
                // a built-in default is used, so the tip always has text.
                String url = ActivityHost.getInstance().getConfigVigameValue(StringDecryptor.decode(new byte[]{}, 175));
                String email = ActivityHost.getInstance().getConfigVigameValue(StringDecoder.decode(new byte[]{}, 103));
                if (!TextUtils.isEmpty(email)) {
                    url = email;
                }

                if (TextUtils.isEmpty(url)) {
                    url = StringDecryptor.decode(new byte[]{}, 10);
                }

                new TipHelper(SdkCore.getInstance().getActivity()).showTip2(StringDecoder.decode(new byte[]{}, 156), url);
            }
        });
        mBtnMoreGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                ActivityHost.getInstance().openMoreGame();
            }
        });
        mBtnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                ActivityHost.getInstance().openPrivacyPolicy();
            }
        });

        mBtnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                showNoticeDialog(SdkCore.getInstance().getActivity());
            }
        });
    }

    /**
     * True only when the config value is non-empty and equals a fixed string, ignoring case; a
     * missing or empty value yields false.
     */
    public static boolean isShowNotice() {
        String value = UiController.obtainInstance().getValue(StringDecoder.decode(new byte[]{}, 72));

        if (TextUtils.isEmpty(value)) {
            return false;
        }

        return value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 30));
    }

    /**
     * Makes the menu visible, since initShowForSize hid it, and applies its background. It opens
     * the menu anchored to the float view at the given offsets. The update call forces the popup
     * to the menu's measured width and height. When DeviceInfo.isLowerThenAndroid7 is true the
     * popup isn't shown and isShowingPopMenu stays unchanged.
     */
    private static void popMenu(int xOffset, int yOffset) {
        mUnionDialogView.setVisibility(View.VISIBLE);
        int floatViewId = ResourceIdUtils.getDrawableId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 241));
        mUnionDialogView.setBackgroundResource(floatViewId);
        if (!DeviceInfo.isLowerThenAndroid7()) {
            mUnionPopWindow.showAsDropDown(mFloatView, xOffset, yOffset);
            isShowingPopMenu = true;
            mUnionPopWindow.update(mFloatView, xOffset, yOffset, mUnionDialogView.getWidth(), mUnionDialogView.getHeight());
            NativeLog.log(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 100) + xOffset + StringDecryptor.decode(new byte[]{}, 125) + yOffset + StringDecryptor.decode(new byte[]{}, 248) + mUnionDialogView.getWidth() + StringDecoder.decode(new byte[]{}, 28) + mUnionDialogView.getHeight());
        }
    }

    /**
     * Each call adds one more one-shot task, firing once after POP_WINDOW_DISMISS_TIME (5000 ms)
     * on the timer thread; earlier tasks are only removed by clearPopWindowDismissQeque.
     */
    private static void schedule() {
        TimerTask task = genDismissTask();
        mPopWindowDismissQeque.add(task);
        mTimer.schedule(task, POP_WINDOW_DISMISS_TIME);
    }

    /**
     * Each call queues a check 5000 ms later. If no usable activity exists, the check stops. If
     * the activity isn't the game activity, it calls showFloat again, retrying every 5 s until
     * mInitTimes reaches MAX_INIT_TIMES. The first match goes on to showFloatView.
     */
    public static void showFloat() {
        mInitTimes++;
        if (mInitTimes >= MAX_INIT_TIMES) {
            return;
        }

        Scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Pair<Boolean, Activity> pair = getRunningActivity();
                if (!pair.first) {
                    return;
                }

                Activity ac = pair.second;
                boolean isGameActivity = checkGameActivity(ac);
                if (!isGameActivity) {
                    NativeLog.log(StringDecoder.decode(new byte[]{}, 154), StringDecryptor.decode(new byte[]{}, 128));
                    showFloat();
                } else {
                    showFloatView(ac);
                }
            }
        }, POP_WINDOW_DISMISS_TIME);
    }

    /**
     * Returns early once the float has been shown. With no content view it returns before setting
     * showed, so a later call can still succeed.
     */
    public static void showFloatView(Activity ac) {
        if (showed) {
            return;
        }

        // android.R.id.content
        View view = ac.findViewById(android.R.id.content);
        mContentView = view;
        if (view == null) {
            return;
        }

        // Set before posting, so calls made while the posted setup is pending already return
        // early.
        showed = true;

        view.post(new Runnable() {
            @Override
            public void run() {
                NativeLog.log(StringDecoder.decode(new byte[]{}, 194), StringDecryptor.decode(new byte[]{}, 69) + ac.getClass().getName());
                // Order matters: the float view exists and has its position before listeners
                // attach. initPopWindow schedules the 4000 ms first opening, and initShowForSize
                // measures the menu. Measuring ends at 1500 ms, the float first shows at 3000 ms,
                // and the menu opens at 4000 ms.
                mFloatView = new FloatView(ac);
                mFloatView.loadFloatInitPosition();

                mFloatView.setOnTouchListener(new FloatPopMenu.FloatTouchListener());
                initFloatViewOnClick();

                initPopWindow();
                initShowForSize();

                Scheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFloatView.firstShowFloat();
                    }
                }, FIRST_SHOW_TIME);
            }
        });
    }

    /**
     * Builds a themed dialog from a layout looked up by name. Back presses and outside taps are
     * disabled, so only the close text dismisses it.
     */
    private static void showNoticeDialog(Activity ac) {
        int styleId = ResourceIdUtils.getStyleId(SdkCore.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 103));

        int closeTxtId = ResourceIdUtils.getId(SdkCore.getInstance().getContext(), StringDecryptor.decode(new byte[]{}, 109));
        int layoutId = ResourceIdUtils.getLayoutId(ac, StringDecoder.decode(new byte[]{}, 140));

        NativeLog.log(StringDecryptor.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 66) + styleId + StringDecoder.decode(new byte[]{}, 101) + layoutId + StringDecoder.decode(new byte[]{}, 146) + closeTxtId);

        final Dialog noticeDialog = new Dialog(ac, styleId);
        View contentView = LayoutInflater.from(ac).inflate(layoutId, null);
        TextView closeTxt = contentView.findViewById(closeTxtId);
        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticeDialog.isShowing()) {
                    noticeDialog.dismiss();
                }
            }
        });

        noticeDialog.setContentView(contentView);
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
        Window window = noticeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = ac.getResources().getDisplayMetrics();
        // Width is 90% of screen width, for example 1080 px gives 972, and the height wraps its
        // content.
        layoutParams.width = (int)(display.widthPixels * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Counts move events, not distance. After 10 of them the gesture counts as a drag, and
     * returning true stops the view's own touch handling, so no click fires on release. Shorter
     * gestures return false, so a normal tap still reaches the click listener.
     */
    public static class FloatTouchListener implements View.OnTouchListener {
        int touchSlop = 0;
        final int MIN_TOUCH_SLOP = 10;
        boolean isMoved;

        private FloatTouchListener() {

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture resets the count and the drag flag.
                    touchSlop = 0;
                    isMoved = false;
                    NativeLog.log(StringDecoder.decode(new byte[]{}, 82), StringDecryptor.decode(new byte[]{}, 76) + isShowingPopMenu);
                    break;
                case MotionEvent.ACTION_MOVE:
                    ++touchSlop;
                    if (touchSlop >= MIN_TOUCH_SLOP) {
                        isMoved = true;
                    }

                    // Refreshed from the popup's real state, since an outside tap or timer may
                    // have closed it without this listener knowing.
                    isShowingPopMenu = mUnionPopWindow.isShowing();
                    NativeLog.log(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 81) + isShowingPopMenu);
                    break;
                case MotionEvent.ACTION_UP:
                    NativeLog.log(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 20) + isShowingPopMenu);
                    break;
            }

            return isMoved;
        }
    }

    /**
     * True when Class.forName loads the name, which also runs the class's static initialiser. Any
     * Throwable, such as ClassNotFoundException or a linkage error, returns false.
     */
    private static boolean checkClass(String clz) {
        try {
            Class.forName(clz);
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    /**
     * Multiplies dp by screen density and adds 0.5 before truncating, which rounds positive values
     * to nearest: 10 dp at density 2.75 gives 27.5+0.5 = 28 px.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs the dismissal as a Scheduler task rather than inline, so callers such as timer tasks
     * don't touch the popup directly. The flag is cleared only when the popup was actually
     * showing.
     */
    public static void dismissPopWindow() {
        Scheduler.post(new Runnable() {
            @Override
            public void run() {
                if (mUnionPopWindow.isShowing()) {
                    mUnionPopWindow.dismiss();
                    isShowingPopMenu = false;
                }
            }
        });
    }

    /**
     * Four seconds after the popup is built, opens the menu at the default offsets unless the
     * float is hidden. The dismiss task is queued either way.
     */
    private static void firstShow() {
        Scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mFloatView.isHidden()) {
                    NativeLog.log(StringDecryptor.decode(new byte[]{}, 27), StringDecryptor.decode(new byte[]{}, 150) + mFloatXOff + StringDecryptor.decode(new byte[]{}, 173) + mFloatYOff);
                    popMenu(mFloatXOff, mFloatYOff);
                }
                schedule();
            }
        }, 4000);
    }

    /**
     * Each task closes the menu and hides the float, passing FLOAT_VIEW_HIDDEN_TIME to
     * hiddenFloat2.
     */
    private static TimerTask genDismissTask() {
        return new TimerTask() {
            @Override
            public void run() {
                dismissPopWindow();
                mFloatView.hiddenFloat2(FLOAT_VIEW_HIDDEN_TIME);
            }
        };
    }

    /**
     * Reports the menu view's laid-out height, which is zero until the menu has been laid out;
     * getPopMenuWidth does the same for width.
     */
    public static int getPopMenuHeight() {
        return mUnionDialogView.getHeight();
    }

    public static int getPopMenuWidth() {
        return mUnionDialogView.getWidth();
    }

    /**
     * Pending dismiss tasks are cancelled first. A tap while the menu shows closes it and hides
     * the float. Otherwise X is recomputed for the side the float is on now, since a drag may have
     * moved it, while Y keeps its last value. The menu then opens unless the float is hidden.
     */
    private static void initFloatViewOnClick() {
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeLog.log(StringDecryptor.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 90) + isShowingPopMenu);
                clearPopWindowDismissQeque();

                if (isShowingPopMenu) {
                    dismissPopWindow();
                    mFloatView.hiddenFloat2(FLOAT_VIEW_HIDDEN_TIME);
                } else {
                    clearPopWindowDismissQeque();
                    if (mFloatView.isRightFloat()) {
                        mFloatXOff = -(mUnionDialogView.getWidth() + mFlotViewSpace);
                        NativeLog.log(StringDecryptor.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 109) + mFloatXOff + StringDecoder.decode(new byte[]{}, 59) + mFloatYOff);
                        if (!mFloatView.isHidden()) {
                            popMenu(mFloatXOff, mFloatYOff);
                        }
                    } else {
                        mFloatXOff = mFloatView.mWidth + mFlotViewSpace;
                        NativeLog.log(StringDecryptor.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 227) + mFloatXOff + StringDecryptor.decode(new byte[]{}, 225) + mFloatYOff);
                        if (!mFloatView.isHidden()) {
                            popMenu(mFloatXOff, mFloatYOff);
                        }
                    }

                    // A new 5000 ms dismiss task is queued even if the float was hidden and
                    // popMenu wasn't called.
                    schedule();
                }
            }
        });
    }
}
