/*
 * Holds the social-login state for the process: the SocialAgent list, the two callback lists, the
 * wx app id, an init flag and a current platform. Nearly every public operation (login, logout,
 * share, invite, updateUserInfo, the activityOn* hooks) is native and picks its target by an int
 * platformId. The nested Runnable and ResultCallback classes store their constructor arguments in
 * final fields for their native run and onResult bodies. Every class here runs
 * t8obGCBRSN.classesInit0 with its own number in a static initializer, which the JVM finishes
 * before any method of that class can run.
 */
package com.torletor.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;

import com.agent.social.core.SocialAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdkcallback.MiniProgramCallback;
import sdkcallback.ResultCallback;
import sdkcallback.SdkResult;
import sdkcallback.WxConfigCallback;

/**
 * 备注：统一登录管理工具
 */
public class SocialLoginManager {

    static {
        // Java guarantees this block completes before getInstance or any other method of this
        // class is first called, so classesInit0 always runs before any of them.
        t8obGCBRSN.classesInit0(75);
    }

    /**
     * The trailing {} makes this an anonymous ArrayList subclass, so its runtime class is not
     * ArrayList itself. It starts empty, and final fixes only the reference, not the contents.
     */
    private static final List<String> supportedTypes = new ArrayList<String>() {};

    /**
     * Each add copies the backing array, and an iterator reads the snapshot taken when it was
     * made, so a callback added during a pass is not seen by that pass. It has no initializer, so
     * it is null until assigned.
     */
    private CopyOnWriteArrayList<WxConfigCallback> wxConfigCallbacks;

    /**
     * A plain List with no initializer, null until assigned; unlike wxConfigCallbacks, its
     * declared type promises no snapshot iteration.
     */
    private List<MiniProgramCallback> miniProgramCallbacks;

    /**
     * volatile, so a write on one thread is visible to the next read on any other thread without a
     * lock; it starts null.
     */
    private volatile String wxAppid;

    /**
     * Starts as an empty, unsynchronized ArrayList; getAgents returns this same object.
     */
    private List<SocialAgent> agents = new ArrayList<>();

    private boolean inited = false;

    private int currentPlatform = 0;

    /**
     * Starts null and is private, so outside code reaches the manager through getInstance, whose
     * body is native.
     */
    private static SocialLoginManager instance = null;

    public static native SocialLoginManager getInstance();

    private native void a();

    public native void init();

    /**
     * Final fields set in the constructor are guaranteed by the Java memory model to be seen fully
     * set by whichever thread later runs the task, with no locking.
     */
    public static class AgentTask implements Runnable {

        public final SocialAgent agent;

        public final String name;

        public final SocialLoginManager manager;

        static {
            t8obGCBRSN.classesInit0(49);
        }

        public AgentTask(SocialLoginManager manager, String name, SocialAgent agent){
            this.manager = manager;
            this.name = name;
            this.agent = agent;
        }

        @Override
        public native void run();
    }

    /**
     * Returns the manager's own list, not a copy, so changes made through it change the manager's
     * state. A null slm throws NullPointerException. The raw List return type drops the
     * SocialAgent element type, so callers get unchecked elements.
     */
    public static List getAgents(SocialLoginManager slm) {
        return slm.agents;
    }

    /**
     * Like most methods here, these choose the platform by the int platformId; the mapping from id
     * to agent lives in the native bodies, as does getAgent's.
     */
    public native boolean isSupportSocialAgent(int platformId);

    public native boolean isInited(int platformId);

    public native boolean isLogined(int platformId);

    /**
     * Each register call takes a single callback; wxConfigCallbacks and miniProgramCallbacks are
     * the fields whose element types match.
     */
    public native void registerWxConfigCallback(WxConfigCallback wxConfigCallback);

    public native void registerMiniProgramCallbacks(MiniProgramCallback miniProgramCallback);

    /**
     * Carries a key, a value and a ResultCallback into its native run.
     */
    public static class StringCallbackTask implements Runnable {

        public final String key;
        public final String value;
        public final ResultCallback callback;

        static {
            t8obGCBRSN.classesInit0(669);
        }

        public StringCallbackTask(SocialLoginManager manager, String key, String value, ResultCallback callback) {
            this.key = key;
            this.value = value;
            this.callback = callback;
        }

        @Override
        public native void run();
    }

    public native void openWxCustomer(String corpId, String url, ResultCallback resultListener);

    public native void setWxAppid(String wxAppid);

    private native void a(String appid);

    /**
     * Holds only a platformId. PlatformTask below has the same field, but it also nests a
     * listener, so the two are not interchangeable.
     */
    public static class PlatformIdTask implements Runnable {

        public final int platformId;

        static {
            t8obGCBRSN.classesInit0(447);
        }

        public PlatformIdTask(SocialLoginManager manager, int platformId){
            this.platformId = platformId;
        }

        @Override
        public native void run();
    }

    public native void login(int platformId);

    /**
     * Its nested ResultListener keeps a reference to this task, so a result reported later can
     * still be tied to task.platformId.
     */
    public static class PlatformTask implements Runnable {

        public final int platformId;

        static {
            t8obGCBRSN.classesInit0(712);
        }

        public PlatformTask(SocialLoginManager manager, int platformId){
            this.platformId = platformId;
        }

        @Override
        public native void run();

        /**
         * Static nested, so apart from the task field it holds no hidden reference to an enclosing
         * object.
         */
        public static class ResultListener implements ResultCallback {

            public final PlatformTask task;

            static {
                t8obGCBRSN.classesInit0(469);
            }

            public ResultListener(PlatformTask task){
                this.task = task;
            }

            @Override
            public native void onResult(SdkResult result);
        }
    }

    /**
     * The login overloads differ by their second argument: none, a ResultCallback, or an int
     * loginType.
     */
    public native void login(int platformId, ResultCallback callback);

    /**
     * Stores the platformId and callback as given.
     */
    public static class PlatformCallbackTask implements Runnable {

        public final int platformId;
        public final ResultCallback callback;

        static {
            t8obGCBRSN.classesInit0(556);
        }

        public PlatformCallbackTask(SocialLoginManager manager, int platformId, ResultCallback callback) {
            this.platformId = platformId;
            this.callback = callback;
        }

        @Override
        public native void run();
    }

    /**
     * The payload map is stored by reference, not copied, so changes the caller makes to it before
     * run executes are seen by run.
     */
    public static class PayloadCallbackTask implements Runnable {

        public final HashMap payload;
        public final ResultCallback callback;

        static {
            t8obGCBRSN.classesInit0(122);
        }

        public PayloadCallbackTask(SocialLoginManager manager, HashMap payload, ResultCallback callback) {
            this.payload = payload;
            this.callback = callback;
        }

        @Override
        public native void run();
    }

    /**
     * Same fields and constructor as PlatformCallbackTask, so which of the two classes is built
     * decides which native run executes.
     */
    public static class PlatformCallbackTaskB implements Runnable {

        public final int platformId;
        public final ResultCallback callback;

        static {
            t8obGCBRSN.classesInit0(160);
        }

        public PlatformCallbackTaskB(SocialLoginManager manager, int platformId, ResultCallback callback) {
            this.platformId = platformId;
            this.callback = callback;
        }

        @Override
        public native void run();
    }

    public native void activityonStart(Activity act);

    public native void login(int platformId, int loginType);

    /**
     * Holds only the platformId, captured at construction.
     */
    public static class PlatformStopTask implements Runnable {

        public final int platformId;

        static {
            t8obGCBRSN.classesInit0(245);
        }

        public PlatformStopTask(SocialLoginManager manager, int platformId){
            this.platformId = platformId;
        }

        @Override
        public native void run();
    }

    /**退出登录*/
    public native void logout(int platformId);

    public native void activityOnPause(Activity act);

    public native void activityOnResume(Activity act);

    public native void activityOnDestroy(Activity act);

    /**
     * Stores the raw HashMap by reference.
     */
    public static class ParamsTask implements Runnable {

        public final HashMap params;

        static {
            t8obGCBRSN.classesInit0(443);
        }

        public ParamsTask(SocialLoginManager manager, HashMap params){
            this.params = params;
        }

        @Override
        public native void run();

        public static class ResultListener implements ResultCallback {

            static {
                t8obGCBRSN.classesInit0(232);
            }

            public ResultListener(ParamsTask task){}

            @Override
            public native void onResult(SdkResult result);
        }
    }

    /**打开app*/
    public native void openApplication(int platformId);

    /**
     * getUserInfo and getLoginResult return typed HashMap<String, String>, while the task classes
     * store raw HashMap, so entries read from a task are unchecked.
     */
    public native SocialAgent getAgent(int platformId);

    public native SocialAgent getDefaultAgent();

    public native HashMap<String, String> getUserInfo(int platformId);

    public native HashMap<String, String> getLoginResult(int platformId);

    public native void share(HashMap<String, String> mcShareItem);

    /**
     * The constructor takes platformId before requestType, the reverse of the field order; both
     * are int, so swapped arguments compile with no error.
     */
    public static class RequestPairTask implements Runnable {

        public final int requestType;
        public final int platformId;

        static {
            t8obGCBRSN.classesInit0(533);
        }

        public RequestPairTask(SocialLoginManager manager, int platformId, int requestType){
            this.platformId = platformId;
            this.requestType = requestType;
        }

        @Override
        public native void run();

        /**
         * Holds the RequestPairTask so its onResult can read the task's platformId and
         * requestType.
         */
        public static class ResultListener implements ResultCallback {

            public final RequestPairTask task;

            static {
                t8obGCBRSN.classesInit0(82);
            }

            public ResultListener(RequestPairTask task){
                this.task = task;
            }

            @Override
            public native void onResult(SdkResult result);
        }
    }

    /**
     * Keeps the share payload by reference for its native run.
     */
    public static class SharePayloadTask implements Runnable {

        public final HashMap payload;

        static {
            t8obGCBRSN.classesInit0(683);
        }

        public SharePayloadTask(SocialLoginManager manager, HashMap payload){
            this.payload = payload;
        }

        @Override
        public native void run();

        public static class ResultListener implements ResultCallback {

            static {
                t8obGCBRSN.classesInit0(614);
            }

            public ResultListener(SharePayloadTask task){}

            @Override
            public native void onResult(SdkResult result);
        }
    }

    /**
     * The share overloads differ only by the trailing ResultCallback.
     */
    public native void share(HashMap<String, String> mcShareItem, ResultCallback callback);

    /**
     * Stores the share payload and callback as given, with no copying.
     */
    public static class ShareCallbackTask implements Runnable {

        public final HashMap payload;
        public final ResultCallback callback;

        static {
            t8obGCBRSN.classesInit0(302);
        }

        public ShareCallbackTask(SocialLoginManager manager, HashMap payload, ResultCallback callback) {
            this.payload = payload;
            this.callback = callback;
        }

        @Override
        public native void run();
    }

    /**
     * Has no fields, so its onResult can act only on the SdkResult passed in or on state held
     * elsewhere.
     */
    public static class ManagerResultListener implements ResultCallback {

        static {
            t8obGCBRSN.classesInit0(393);
        }

        public ManagerResultListener(SocialLoginManager manager){}

        @Override
        public native void onResult(SdkResult result);
    }

    /**
     * The updateUserInfo overloads take either an int userInfoType or a ResultCallback after the
     * platform id.
     */
    public native void updateUserInfo(int platformId, int userInfoType);

    /**
     * As with RequestPairTask, the constructor takes platformId first and resultCode second, and
     * both are int, so the compiler cannot catch swapped arguments.
     */
    public static class ResultPairTask implements Runnable {

        public final int resultCode;
        public final int platformId;

        static {
            t8obGCBRSN.classesInit0(367);
        }

        public ResultPairTask(SocialLoginManager manager, int platformId, int resultCode){
            this.platformId = platformId;
            this.resultCode = resultCode;
        }

        @Override
        public native void run();

        public static class ResultListener implements ResultCallback {

            public final ResultPairTask task;

            static {
                t8obGCBRSN.classesInit0(352);
            }

            public ResultListener(ResultPairTask task){
                this.task = task;
            }

            @Override
            public native void onResult(SdkResult result);
        }

        /**
         * Same field and constructor as ResultListener, so which listener is passed decides which
         * native onResult handles the result.
         */
        public static class ResultListenerB implements ResultCallback {

            public final ResultPairTask task;

            static {
                t8obGCBRSN.classesInit0(7);
            }

            public ResultListenerB(ResultPairTask task){
                this.task = task;
            }

            @Override
            public native void onResult(SdkResult result);
        }
    }

    public native void updateUserInfo(int platformId, ResultCallback callback);

    /**
     * Each activityOn* method takes the Activity and, where Android's matching callback has them,
     * that callback's own arguments (Intent, Configuration, Bundle, request and result codes).
     */
    public native void activityOnRestart(Activity act);

    public native void activityOnNewIntent(Activity act, Intent intent);

    public native void activityOnConfigurationChanged(Activity act, Configuration newConfig);

    public native void activityOnActivityResult(Activity act, int requestCode, int resultCode, Intent data);

    public native void activityOnSaveInstanceState(Activity act, Bundle outstate);

    public native void activityOnStop(Activity act);

    public native void activityOnCreate(Activity act);

    public native void invite(HashMap<String, String> mcShareItem);

    /**
     * Returns a boxed Boolean, so a null is allowed; using the result directly in an if would
     * throw NullPointerException on unboxing if it is null.
     */
    public native Boolean inviteEnable(HashMap<String, String> mcShareItem);

    public native void setUserInfo(int platformId, HashMap<String, String> userInfo);

    /**
     * Keeps the invite payload by reference for its native run.
     */
    public static class InvitePayloadTask implements Runnable {

        public final HashMap payload;

        static {
            t8obGCBRSN.classesInit0(551);
        }

        public InvitePayloadTask(SocialLoginManager manager, HashMap payload){
            this.payload = payload;
        }

        @Override
        public native void run();

        public static class ResultListener implements ResultCallback {

            static {
                t8obGCBRSN.classesInit0(372);
            }

            public ResultListener(InvitePayloadTask task){}

            @Override
            public native void onResult(SdkResult result);
        }
    }

    /**
     * The shareWithDialog overloads mirror share: one with and one without a ResultCallback.
     */
    public native void shareWithDialog(HashMap<String, String> mcShareItem);

    public native void shareWithDialog(HashMap<String, String> mcShareItem, ResultCallback callback);

    public native void launchMiniProgram(int platformId, String minProId, String params);

    public native void askPeopleForSomething(int platformId, String[] perms, String title, String message, int requestCode);

    /**
     * errNo is passed as a String, not an int, so callers must convert any numeric code first.
     */
    public native void dispatchLaunchMiniProgramResult(int reqCode, String errNo, String errMsg);

    public native void dispatchLaunchAppResult(String path, int code, String extra, String message);

    public native void launchPage(int platformId, String path, String query);

    private native void a(Context mContext);
}
