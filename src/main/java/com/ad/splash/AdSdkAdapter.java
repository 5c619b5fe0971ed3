package com.ad.splash;

import android.app.Activity;
import android.app.Application;
import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;

import com.adsdk.nativebridge.AdInfo;
import com.adsdk.nativebridge.AdPlatform;
import com.game.ads.platform.AdConfig;
import com.adsdk.nativebridge.AdExtras;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import strings.StringDecoderB;

import org.json.JSONObject;

public class AdSdkAdapter extends AdPlatform {
    public boolean hasInit = false;
    public static final String adapterName;
    public static final String TAG;
    public static int full_btn_yuans = 0;
    public static String full_btn_ctr = "";
    public static int full_btn_banner = 0;
    public static int full_btn_plaque = 0;
    public static int full_btn_video = 0;
    public static int launchX4Time = 0;
    public static HashMap<Integer, JSONObject> clickMapPType = null;
    public static int x6_rate = 0;
    public static String btnCtr = "";
    public static int launchType = 0;
    public static int vc_o = 0;
    public static int pc_o = 0;
    public static String x5Time = "";
    public static int launchTime = 0;
    public static int p_trans_rate = 0;
    public static boolean out_ts_o = false;
    public static int vf_o = 0;
    public static boolean fullClickOpen = false;
    public static int y_btn_ctr = 0;
    public static WeakReference<Activity> rewardActivity = null;
    public static boolean x6Open = false;
    public static boolean ts_o = false;
    public static int pf_o = 0;
    public static String shileThirdAd = "";
    public static boolean is12OsClick = true;
    public static WeakReference<Activity> plaqueActivity = null;
    public static WeakReference<Activity> plaqueImageActivity = null;
    public static String ct_r = "";
    public static int ct_r_yuans = 0;
    public static boolean out_tc_o = false;
    public static boolean tc_o = false;
    public static String ct_text_plaque = "";
    public static boolean isAcBackOpen = false;
    public static int x5_rate = 0;
    public static boolean isBackGoud = false;
    public static int ct_r_plaqueVideo = 0;
    public static WeakReference<Activity> ttVideoActivity = null;
    public static int deepLinkBtnRate = 0;
    public static boolean fcOpen = false;
    public static String ct_text = "";
    public static int ct_r_plaque = 0;
    public static String outShileThirdAd = "";
    public static String ct_text_video = "";
    public static boolean x5Open = false;
    public static String ct_text_plaqueVideo = "";
    public static WeakReference<Activity> gdtVideoActivity = null;
    public static boolean ct_o = false;
    public static int ct_r_video = 0;
    public static String ct_text_yuans = "";

    static {
        t8obGCBRSN.classesInit0(706);
        adapterName = StringDecoderB.decode(new byte[]{}, 203);
        TAG = StringDecoderB.decode(new byte[]{}, 46);
    }

    @Override
    public native boolean init(Activity activity);

    @Override
    public native void openSplash(String platformKey, String adCode, String adTitle, String adContent);

    public native void openSplash(AdInfo info, String platformKey);

    @Override
    public native void loadAD(AdInfo info);

    @Override
    public native void clearTimeOutAd(AdInfo info);

    @Override
    public native void checkAD(AdInfo info);

    @Override
    public native void openAD(AdInfo info, AdConfig config);

    @Override
    public native void closeAD(AdInfo info);

    @Override
    public native boolean onBackPressed();

    @Override
    public native void loadAdSource(AdExtras extras);

    @Override
    public native void applicationOnCreate(Application application);

    @Override
    public native void dispatchTouchEvent(MotionEvent motionEvent);

    @Override
    public native String getName();
}
