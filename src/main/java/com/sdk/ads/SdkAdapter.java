/*
 * An AnalyticsSdk subclass whose overrides are all native and cover the whole app lifecycle. These
 * include the application attach and create hooks, the activity create, resume, pause, destroy and
 * result callbacks, event logging, and payments and virtual currency. They also cover level start,
 * finish and failure, player level, profile sign-in and sign-off, page start and end, and debug
 * and first-launch settings. Callers reach the tracking backend only through these AnalyticsSdk
 * methods. The inited flag and the private pay-type mapper give per-instance and shared support to
 * those calls.
 */
package com.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.t8obGCBRSN;

import java.util.HashMap;
import java.util.List;

import com.welmefen.AnalyticsSdk;

public class SdkAdapter extends AnalyticsSdk {
    /**
     * This constant holds null, not a tag string.
     */
    public static final String TAG = null;

    /**
     * Starts false for every new instance; none of the Java code shown here writes it.
     */
    private boolean inited = false;

    @Override
    public native boolean init(Context context);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onResume(Activity activity);

    @Override
    public native void event(Context context, String eventId);

    @Override
    public native void event(Context context, String eventId, String label);

    @Override
    public native void event(Context context, String eventId, HashMap<String, String> attributes);

    /**
     * Maps one int pay-type code to another, and it matches the int payType parameter of both pay
     * overloads.
     */
    private native static int convertPayType(int payType);

    /**
     * Public and static, so a caller needs only a Context and no SdkAdapter instance to get the
     * device info array.
     */
    public static native String[] getTestDeviceInfo(Context context);

    @Override
    public native void eventValue(Context context, String eventId, HashMap<String, String> attributes, int value);

    @Override
    public native void onCreate(Activity activity);

    @Override
    public native void applicationOnCreate(Application application);

    @Override
    public native void applicationAttachBaseContext(Application application);

    @Override
    public native void pay(double money, double coins, int payType);

    /**
     * This overload adds a currency string, a virtual coin count and a coin order value to the
     * money amount.
     */
    @Override
    public native void pay(double money, String currency, int virtualCoin, double coinsOrder, int payType);

    @Override
    public native void bonus(double price, int quantity);

    @Override
    public native void use(String curType, int amount, double price);

    @Override
    public native void startLevel(String level);

    @Override
    public native void finishLevel(String level, String description);

    @Override
    public native void setPlayerLevel(int level);

    /**
     * This overload names the currency type and a bonus type, while the bonus method with two
     * arguments takes only a price and a quantity.
     */
    @Override
    public native void bonus(String curType, int amount, double price, int bonusType);

    @Override
    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    @Override
    public native void profileSignIn(String userId);

    @Override
    public native void profileSignIn(String userId, String provider);

    /**
     * GL10 is the OpenGL ES interface that GLSurfaceView renderers receive, so a caller must hand
     * over a live GL context.
     */
    @Override
    public native void setOpenGLContext(javax.microedition.khronos.opengles.GL10 gl);

    @Override
    public native void onPageStart(String pageName);

    @Override
    public native void onPageEnd(String pageName);

    @Override
    public native void failLevel(String level, String reason);

    @Override
    public native void buy(String curType, int amount, double price);

    @Override
    public native void onDestroy(Activity activity);

    @Override
    public native void profileSignOff();

    /**
     * The whitelist comes in as a List of strings tied to the first-launch event.
     */
    @Override
    public native void setFirstLaunchEvent(Context context, List<String> whiteList);

    @Override
    public native void setDebugMode(boolean debug);

    static {
        // Runs once on first class initialization, before any native override can be called.
        t8obGCBRSN.classesInit0(188);
    }

}
