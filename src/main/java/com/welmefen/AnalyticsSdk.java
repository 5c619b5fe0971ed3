package com.welmefen;

import common.AnalyticsCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.t8obGCBRSN;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnalyticsSdk {

    static {
        t8obGCBRSN.classesInit0(656);
    }

    /**
     * 统计用户关卡开始事件
     *
     * @param levelId 用户进行的关卡ID
     */
    public abstract void startLevel(String levelId);

    /**
     * 统计用户关卡完成情况
     *
     * @param levelId 用户进行的关卡ID
     * @param value  关卡完成情况
     */
    public abstract void finishLevel(String levelId, String value);

    /**
     * 统计玩家在关卡中失败事件
     *
     * @param levelId 用户进行的关卡 ID
     */
    public abstract void failLevel(String levelId, String reason);

    /**
     * 统计玩家购买道具事件
     *
     * @param itemId      道具ID
     * @param amount      道具数量
     * @param priceInCoin 道具价格，以游戏币计量
     */
    public abstract void buy(String itemId, int amount, double priceInCoin);

    /**
     * 统计玩家使用道具事件
     *
     * @param itemId 道具ID
     * @param number 道具使用数量
     * @param price  道具单价
     */
    public abstract void use(String itemId, int number, double price);

    /**
     * 发放虚拟币
     *
     * @param coinAmount   发放的游戏币数量
     * @param virtualCurId 游戏币对应的虚拟币类型
     */
    public abstract void bonus(double coinAmount, int virtualCurId);

    /**
     * 即时发放道具
     *
     * @param itemId           即时发放的道具ID
     * @param itemCnt          即时发放的道具数量
     * @param priceInGameCoins 虚拟币类型
     * @param validDays        道具类型
     */
    public abstract void bonus(String itemId, int itemCnt, double priceInGameCoins, int validDays);

    public abstract void onCreate(Activity activity);

    /**
     * 用户支付统计
     *
     * @param money      支付金额
     * @param coin
     * @param payChannel 支付渠道
     */
    public abstract void pay(double money, double coin, int payChannel);

    /**
     * 用户支付统计
     *
     * @param money      支付金额
     * @param currency   支付的货币类型,如人民币，美元等
     * @param amount     支付的数量
     * @param price      支付的单价
     * @param payChannel 支付渠道
     */
    public abstract void pay(double money, String currency, int amount, double price, int payChannel);

    /**
     * 统计用户登录账号信息
     *
     * @param accountId 用户想要使用的账号ID
     */
    public abstract void profileSignIn(String accountId);

    /**
     * 统计用户登录账号信息
     *
     * @param provider  账号来源类型
     * @param accountId 用户想要使用的账号ID
     */
    public abstract void profileSignIn(String provider, String accountId);

    /**
     * 统计用户登出
     */
    public abstract void profileSignOff();

    /**
     * 设置用户等级
     *
     * @param level 玩家等级
     */
    public abstract void setPlayerLevel(int level);

    /**
     * 用于进入页面时打开事件
     *
     * @param pageName 页面名称
     */
    public native void onPageStart(String pageName);

    /**
     * 用于离开页面时结束打点
     *
     * @param pageName 页面名称
     */
    public native void onPageEnd(String pageName);

    /**
     * 统计事件
     *
     * @param context context
     */
    public abstract void event(Context context, String event);

    /**
     * 统计带参数的事件
     *
     * @param context context
     * @param event   event
     * @param param   参数
     */
    public abstract void event(Context context, String event, String param);

    /**
     * 统计事件，需要开发者传入一个事件ID，以及一个HashMap，统计的自定义参数由HashMap传入
     *
     * @param event event
     * @param map   map
     */
    public abstract void event(Context context, String event, HashMap<String, String> map);

    /**
     * 统计带数值的事件
     *
     * @param event           event
     * @param eventLabelValue eventLabelValue
     */
    public abstract void eventValue(Context context, String event, HashMap<String, String> eventLabelValue, int eventAtomCount);

    /**
     * 转发Activity的结果
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 设置玩家账号ID
     *
     * @param accountId 账号ID
     */
    public native void setAccountId(String accountId);

    public abstract void setOpenGLContext(GL10 gl);

    /**
     * 统计初始化
     *
     * @param context context
     */
    public abstract boolean init(Context context);

    /**
     * Debug模式切换，true打开，false关闭
     *
     * @param mode mode
     */
    public abstract void setDebugMode(boolean mode);

    /**
     * 设置统计初始化回调
     */
    public native void setDNAnalyticsInitCallBack(AnalyticsCallback callback);

    /**
     * 设置首次启动事件
     */
    public native void setFirstLaunchEvent(Context context, List<String> eventId);

    /**
     * 需要接入方调用，传入Application的上下文
     *
     * @param application application
     */
    public abstract void applicationAttachBaseContext(Application application);

    /**
     * 需要接入方调用，传入Application的实例
     *
     * @param application application
     */
    public abstract void applicationOnCreate(Application application);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);


    public abstract void onDestroy(Activity activity);

    /**
     * 自定义参数设置
     * @param paramList
     */
    public native void trackCustomParameter(String paramList);

    /**
     * 实时上传自定义事件
     * @param eventId
     * @param paramMap
     */
    public native void realTimeUpload(String eventId,HashMap<String,Object> paramMap);

    /**
     * 异常上报
     * @param crashClass
     * @param param
     */
    public native void crashUpload(String crashClass,HashMap<String,Object> param);

    public native void trackCommonParameter(Map<String, Object> stringStringMap);

}
