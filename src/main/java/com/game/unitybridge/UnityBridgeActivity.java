/*
 * Unity player activity whose lifecycle callbacks, input handling and large set of bridge calls
 * are all native, so the Java side only fixes their names and signatures while native
 * implementations supply the behaviour. Class loading first calls t8obGCBRSN.classesInit0, then
 * builds one lifecycle owner and a LifecycleHelper wrapping it, both static and shared by every
 * activity instance. Each instance holds a decoded tag, three public lists and a host reference;
 * the task and callback classes in this package each keep a reference to this activity. Many
 * natives are overloaded and told apart only by parameter types, so callers must pass exactly
 * matching argument types.
 */
package com.game.unitybridge;

import com.ad.bridge.ActivityHost;
import com.ad.bridge.AdEvent;
import com.ad.bridge.ArgsHolder;
import com.ad.bridge.LifecycleHelper;
import com.sdkbridge.SdkBridge;
import com.unity3d.player.UnityPlayerActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;

import callback.AdListener;
import decoder.StringDecoderA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extending UnityPlayerActivity means the native lifecycle overrides below replace the player's
 * own handling unless the native code calls super; natives that fulfil SdkBridge cannot change
 * signature without the interface changing too.
 */
public class UnityBridgeActivity extends UnityPlayerActivity implements SdkBridge {
    /**
     * Static and final, so every activity instance shares this one owner; it is assigned in the
     * static block below, after t8obGCBRSN.classesInit0 has run.
     */
    private static final LifecycleOwner LIFECYCLE_OWNER;
    /**
     * Built once from LIFECYCLE_OWNER during class initialization, so recreating the activity
     * never creates a second helper.
     */
    private static final LifecycleHelper GAME_LIFECYCLE;
    /**
     * Decoded per instance when the activity object is constructed, which is always after the
     * static block has run; the byte array and the 2 are passed straight to the decoder.
     */
    private String TAG = StringDecoderA.decode(new byte[]{86, 122, 108, 81, 66, 50, 85, 107, 82, 122, 78, 97, 76, 69, 85,
            120, 83, 65, 61, 61, 10}, 2);
    /**
     * Public and mutable, so any code can add to or clear these lists; each new activity instance
     * starts with three empty lists, and a plain ArrayList offers no locking between threads.
     */
    public ArrayList<Integer> payList = new ArrayList<>();
    public ArrayList<String> tradeList = new ArrayList<>();
    public ArrayList<String> tradeInfoList = new ArrayList<>();

    /**
     * Android calls this when the activity is created; savedInstanceState is null on a fresh start
     * and holds saved state when the activity is recreated.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    /**
     * Package-private with no initializer, so it stays null until something assigns it, and
     * readers must allow for that.
     */
    ActivityHost gameManager;

    /**
     * Called by Android as the activity becomes visible; onStop below is the counterpart once it
     * is no longer visible.
     */
    @Override
    public native void onStart();

    @Override
    public native void onStop();

    /**
     * Last lifecycle callback for this instance, while the static LIFECYCLE_OWNER and
     * GAME_LIFECYCLE live on with the class and outlast it.
     */
    @Override
    public native void onDestroy();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    /**
     * Called when an already running instance receives a new Intent; getIntent() keeps returning
     * the old one unless setIntent is called.
     */
    @Override
    public native void onNewIntent(Intent intent);

    /**
     * Reached only for configuration changes the manifest declares as handled; for any other
     * change Android recreates the activity instead.
     */
    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    /**
     * requestCode echoes the value used when the result was requested, and data may be null, as it
     * often is when the result is cancelled.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    /**
     * Returning true marks the key as consumed so it is not passed on; onKeyUp below follows the
     * same rule.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * Sees every touch before the view hierarchy does; unless the native code dispatches further,
     * child views never receive the event, and true reports it as handled.
     */
    @Override
    public native boolean dispatchTouchEvent(MotionEvent ev);

    /**
     * permissions and grantResults are parallel, so grantResults[i] belongs to permissions[i];
     * both can be empty when the request was interrupted.
     */
    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public native boolean isSupportSocialAgent(int agentId);

    public native boolean getAuditSwitch();

    public native String getUpdateInfo();

    public native String getPrjid();

    public native void getInviteInfo();

    public native boolean isPayReady();

    public native int getVideoLimitOpenNum();

    public native void setPayWxFirst();

    public native void setPayZfbFirst();

    public native void ohayooSetInitCallback();

    public native void ohayooInitCallBack(String state, String msg, String x, String y, String z);

    public native int getSurveyResState();

    public native int getQuestionResState();

    public native boolean isMoreGameBtn();

    public native void updateADCfg();

    public native void inviteLogin();

    public native void inviteVisit();

    public native void inviteShare();

    public native void inviteGetRankInfo();

    public native void inviteWithDraw(int drawSum, float drawAmount);

    public native void inviteADReport(int type);

    public native void invitePassReport(int level);

    public native void inviteBindWX(String code, String device, String mac, String packageId);

    public native void test();

    public native int openZfbDp();

    public native void reportUserData(String jsonStr);

    public native void sumbitRankData(String filed, int type, int rankSum, int timeStep, int rankScore);

    public native void openUrl(String url);

    public native void openMarket(String url);

    public native void openMiniProgram(String orignId, String path);

    public native boolean grantedPermission(String permission);

    /**
     * Takes a single String, so it overloads rather than overrides the framework's
     * requestPermissions(String[], int).
     */
    public native void requestPermissions(String permissions);

    public native void openRank();

    public native String getSignature();

    public native String getAssetsFileData(String fileName);

    public native int getCurBatteryLev();


    public native void openUserAgreement();

    public native void openQuestionH5(String url);

    public native void openSurveyH5(String url);

    public native String getHostUrl(String defUrl, String subkey);

    public native String getRemoteUrl(String defUrl, String subkey);

    public native String getOpenGLVersion();

    public native boolean isExistModule(String module);

    public native void reportBalance(int balanceCount, int eventId);

    /**
     * One of three gameSystemLogin overloads and the only one with twelve parameters, so any
     * twelve-argument call always lands here.
     */
    public native void gameSystemLogin(String mid, String ytSdkVer, String secret, String headImg, int resType, int resPage, int pageIndex, int resTotal, HashMap<String, String> data, String sysOp, String sysOpVer, String deviceId);

    /**
     * Differs from the eleven-argument overload further down only in the eighth parameter, String
     * packageName against a HashMap, so a bare null there is ambiguous and needs a cast.
     */
    public native void gameSystemLogin(String mid, String ytSdkVer, String param1, int resType, int resPage, int pageIndex, int resTotal, String packageName, String sysOp, String sysOpVer, String deviceId);

    public native String getVerName();

    public native void openNewIntegralActivity(String type);

    public native void openNewIntegralActivityV3(String type);

    public native void showTipDialog(String content, String btnMsg);

    public native void upLoadFile(String filePath, String folder);

    public native void getWeChatInfo(int weChatIndex);

    public native void getBlackConfig(String channel);

    public native void getHbGroupMsg(int msgId, String msg);

    public native void getDhmInfo(String msg);

    public native void xyxAdClickExposure(boolean clicked, String source);

    public native void getMailConfig(String conifg);

    /**
     * netCashLimitWithdraw(2, 1) widens the int 1 to 1.0f here; the overload near the end adds a
     * leading String and matches only three arguments.
     */
    public native void netCashLimitWithdraw(int id, float amount);

    public native void netCashWithdraw(int id, float amount);

    public native boolean getConsumeOrderSwitch();

    public native void setConsumeOrderSwitch(boolean status);

    public native String getTasksActvitys();

    public native String getXyxConfigString();

    public native String nativeGetConfigString();

    public native void requestXyxConfig(String config);

    public native String getConfigVigameValue(String config);

    public native void cashMoney(int money, String pos, String type, float bestPay, int showAlert);

    public native void pvpBindWX(String code, String device, String mac);

    public native void getInviteDevoteList(int page, int pageCount);

    public native void getInviteDrawList(int page, int pageCount);

    public native void showPayFailDialog();

    public native void showYXDebugDialog();

    public native void getChatList();

    public native void accountLevelUnity(String result);

    public native void unshippedCallUnity(String msg, String code);

    public native void getUnshippedOrderListInThread();

    public native void getUserInfoResultCallUnity(boolean success, String result);

    public native void questionnaireUnity(boolean show);

    public native boolean isAdReady(String adName);

    public native void openUserAgreementByWeb();

    public native void openPrivacyPolicy();

    public native void gameHolidays();

    public native String getBuyUserId();

    public native String getAdPositionParam(String msg, String msg1);

    public native void getUserInfo(int code);

    public native long getElapsedRealtime();

    public native void openQuestionnaire(String url);

    public native void checkOrderId(String channel);

    public native void registerBoxCallback(AdListener adListener);

    public native boolean isBillingPointExist(String msg);

    public native boolean isAdTypeExist(String msg);

    public native void requestGetSceneNameCallUnity();

    public native void setTrackArtifact(String scene);

    public native void useCDKey(String msg);

    public native String getCLsn();

    public native String getSubChannel();

    public native void getAccountLevel();

    public native void setGameSystemUrl(String registerUrl, String queryUrl);

    /**
     * One of three gameSystemQuery overloads; this one and the twelve-argument form further down
     * differ in the ninth parameter, a HashMap here and a String there, so a null ninth argument
     * needs a cast.
     */
    public native void gameSystemQuery(String secret, String protocolVer, String sdkCode, String uuid, int uid, int gameId, int orderCount, int channelId, HashMap<String, String> data, String halfType, String packageId, String payData);

    public native void reportAbTestAction(String jsonStr);

    /**
     * EventBus calls this on the main thread for each AdEvent posted while this object is
     * registered; a post from a background thread is handed over to the main thread first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void adevent(AdEvent event);

    public native void ClearTradeIdList(String params);

    public native void gameSystemBind(String cpOrderId, String _hbChannel, String sdkChannel, String openIdOrPuid, String nickName, int headImg);

    public native void requestAliyunOSSCallUnity(String data, boolean isSuccess);

    public native void showCdKeyDialog(String title);

    /**
     * Returns a plain array, so writing into the result can never change any of the ArrayList
     * fields above.
     */
    public native String[] GetLostTradeIdList();

    public native String[] GetLostTradeInfoList();

    /**
     * Pairs with the gameSystemReport further down that takes a HashMap in the fifth position
     * instead of a String; a null fifth argument is ambiguous between them.
     */
    public native void gameSystemReport(String role, int score, int mapIdx, int rank, String data, String halfType, String logo);

    public native void ClearPayList(int cleanType);

    /**
     * Returns a primitive int array, so no element can be null, unlike the Integer values payList
     * may hold.
     */
    public native int[] GetPayList();

    public native void ClearTradeInfoList(String param);

    public native void requestCDKeyCallUnity(String result, String msg, String rewards);

    public native boolean CDKeyIsSupport();

    public native void boxCallUnity(int boxType, String params);

    public native void updateOrderStateV3(String file);

    public native void authCertifyCallUnity(String channel);

    public native void setGameName(String msg);

    public native void openClientCenter(String title, String userId, boolean needDelete);

    public native void wordFilterUpdate();

    public native String wordFilter(String data);

    public native String getOaid();

    public native void onAdStart(boolean adSuccess, String eventId);

    public native void gameSystemRegister(String cpOrderId, String qrcodeUrl, String headImg, int resType, int resPage, int pageIndex, int resTotal, HashMap<String, String> data, String sysOp, String sysOpVer, String deviceId);

    public native void setCommonParameter(String gid);

    public native String getAutoNodeInfo();

    public native void requestSurveyCallUnity(String formName, String projectId);

    public native void requestQuestionCallUnity(String acid, String markName);

    public native int openDeepLink(String type);

    public native void getLoginNoticeConfig();

    public native void checkAndShowDialogIfBlacklist();

    public native String getDnid();

    public native void requestNetCashInfoCallUnity(int dnid, String pay, String cash);

    public native String getCountry();

    public native void setDomainType(int type);

    public native void getSurveyWinConfig();

    public native void requestInviteInfoCallUnity(int dnid, String uid, String reqCode);

    public native void requestApkUpdateCallUnity(String data);

    public native void getSurveyVerForNet();

    public native void reportIntegral(String data);

    public native void pullLaunchAppList(String action);

    public native void reportUserDataCallUnity(String chooseServer, int roleCount, String lvList);

    public native void ohayooGetAbConfig(String msg);

    public native void getAccountInfo();

    public native String getLsn();

    public native void reportUserGameInfo(String serverName, String roleName, int roleId, String roleLevel, String roleStatus, String vipLvl, int roleGender, int chooseServer, String roleName1);

    public native String getWifiSSID();

    public native void getUserSysInfo(String serviceId);

    public native void gameSystemQuery(String registerUrl, String queryUrl, String statusUrl, String sdkCode, int uid, int gameId, int orderId, int channelId, String halfType, String packageId, String payData, String uuid);

    public native String getAppKey();

    public native boolean getKeyEnable();

    public native void getOrderDataV3(String msg);

    public native void replenishmentPayOrder();

    public native void setSceneName(String sceneName);

    public native String getUnshippedOrderList();

    public native void orderPayWithType(int point, int count, int payType, String size);

    /**
     * The long parameter lets an int argument widen automatically, so shockPhoneTime(500) passes
     * 500L.
     */
    public native void shockPhoneTime(long time);

    public native void requestHbGroupInfoCallUnity(int msgId, String status, String data);

    public native void openDB();

    /**
     * Overloaded with the (int, int) version below: getFeeItemByTypeAndId(1, 7) picks that one and
     * getFeeItemByTypeAndId(1, "7") picks this one.
     */
    public native String getFeeItemByTypeAndId(int type, String itemId);

    /**
     * getDefaultFeeItem(null) resolves here, because null cannot convert to the int overload.
     */
    public native String getDefaultFeeItem(String data);

    public native void onPageStart(String page);

    public native String getConfigValue(String key);

    public native void getOrderData(String oid);

    public native String getPkgName();

    public native void exposure(String yid, String event);

    public native void hideUpdateWin();

    public native void getReportUserData();

    public native void showMsgAD(String id, String sku);

    public native void pvpGameStart(String msg);

    public native int authState();

    public native void closeMSGAD(String adId);

    public native String getFeeItemByTypeAndId(int type, int itemId);

    /**
     * First of sixteen orderPay overloads, picked at compile time from the argument types;
     * orderPay(null) is ambiguous between this and orderPay(HashMap) and needs a cast.
     */
    public native void orderPay(String payId);

    public native void closeAd(String adId);

    public native void kafkaReport(int level, String message);

    public native void updateOrderState(String message);

    public native boolean identityCardVerification(String idCard);

    public native void setAuthForceClose(boolean isForce);

    public native int getNetState();

    /**
     * This (int, String) form and orderPay(int, HashMap) further down clash the same way when the
     * second argument is a bare null.
     */
    public native void orderPay(int rid, String orderId);

    /**
     * Private, so only this class's own methods, native ones included, can call it; it takes the
     * framework's two permission result arrays plus an extra int.
     */
    private native void requestPermissionsCallUnity(int requestCode, String[] permissions, int[] grantResults, int keyId);

    public native void pvpAdReport(int type);

    public native void showToast(String s);

    public native boolean isSupportExit();

    public native void setALiYunUpData(String value);

    public native void openAutoPos(String bId);

    public native void onPageEnd(String page);

    public native String getFeeInfoByType(int type);

    public native void shockPhone();

    public native String getLaunchOption();

    public native void gameSystemReport(String paramStr, int score, int mapIdx, int rank, HashMap<String, String> data, String halfType, String logo);

    /**
     * The third parameter is a long, so an int timestamp widens silently, while a millisecond
     * count beyond the int range needs a long variable.
     */
    public native void notifyNotification(int type, String url, long timestamp, int type2, HashMap<String, String> data);

    public native String getAppName();

    public native void setKeyEnable(boolean enableKeyDown);

    public native void abConfigCallUnity(String config);

    public native String getAppid();

    public native void getLostOrderData();

    public native void getLostOrderDataV3();

    public native boolean openNotificationSettings();

    public native void getProdouctDataV3();

    /**
     * orderPay(5, 2) lands here; adding a String selects the (int, int, String) form, and an extra
     * int before that String selects (int, int, int, String).
     */
    public native void orderPay(int id, int count);

    public native String getDefaultFeeItem(int id);

    public native void orderPay(int id, int count, String extra);

    /**
     * orderPay("a", 2) matches this one, while orderPay(2, "a") reaches the (int, String) overload
     * instead.
     */
    public native void orderPay(String message, int size);

    public native void getProdouctData();

    /**
     * Nine arguments beginning with a String; the nine-argument overload below begins with an int,
     * which alone decides between the two.
     */
    public native void orderPay(String commodity, int identitySubject, String outPlatform, String inPlatform, int price, String version, String config, String directPay, String index);

    public native void orderPay(int subject, int subID, String subItem, String orderId, int itemCount, String checkList, String channels, String __lastIsDirectPay, String cd);

    public native void gameSystemQuery(String url);

    public native void orderPay(int id, int count, int payType, String extra);

    /**
     * orderPay("a", 1, "b") lands here, while orderPay("a", 1, 2, "b") goes to the (String, int,
     * int, String) form below.
     */
    public native void orderPay(String id, int count, String extra);

    public native void requestPushInfoCallUnity(boolean enabled);

    public native void orderPay(String orderId, int channles, int payWay, String ext);

    public native void finishLevel(String currScene, String infoJson);

    public native void OpenWebGLGame(String gameData);

    public native void failLevel(String currScene, String infoJson);

    public native int getMusicVolume();

    public native void openAd(String bannerId);

    /**
     * TJBonus(3, 1) widens 3 to 3.0 and matches the (double, int) overload below, since this
     * four-argument form needs a String first.
     */
    public native void TJBonus(String currencyType, int currencyAmount, double virtualCurrencyAmount, int type);

    public native void TJBonus(double amount, int source);

    public native void TJCustomEvent(String eventId);

    public native void TJEventValue(String eventId, String label, int value);

    public native void TJPay(String money, String coins, int source);

    /**
     * TJPay(10, 5, 1) matches here because both ints widen to double; the String overload above
     * takes only String amounts.
     */
    public native void TJPay(double money, double coins, int source);

    public native void TJBuy(String _commodityName, int _commodityUnitPrice, double _commodityAmount);

    public native void TJUse(String _commodityName, int _commodityUnitPrice, double _commodityAmount);

    public native void TJProfileSignIn(String accountId, String name);

    public native void TJProfileSignOff();

    public native void TJPayAndBuy(double money, String item, int count, double price, int source);

    public native void TJPayAndBuy(String money, String item, int count, String price, int source);

    public native void TJCustomEvent(String eventId, String label);

    /**
     * Next to TJCustomEvent(String, String) above, a null second argument is ambiguous and needs a
     * cast.
     */
    public native void TJCustomEvent(String eventId, HashMap<String, String> params);

    /**
     * Against TJEventValue(String, String, int) above, a null middle argument is ambiguous in the
     * same way.
     */
    public native void TJEventValue(String eventId, HashMap<String, String> params, int value);

    public native void AdClickedCall(String posValue);

    public native void AdResultCall(boolean success, AdEvent evt);

    public native void PayResultCallUnity(String ItemId, String OrderId, String Price, String TradeId);

    public native void requestGetNodeInfoCallUnity();

    public native void setNodeInfo(String nodeInfo);

    public native String getNativeData(String key);

    public native void setTjParameter(String dataSave);

    public native void openActivityPage();

    public native void getCashConfig();

    public native void netCashLogin();

    public native void closeAccount();

    public native void netCashCustomWithDraw(String type, float point);

    public native void netCashAliWithDraw(String aliAccount, String aliName, String approveStr, float point, String signature, String object, String type);

    public native void netCashGetWithDrawConfig();

    public native void netCashGetUserInfo(String headImg, String headUrl);

    public native void netCashGetPiggly();

    public native void closeAutoPos(String bId);

    public native void netCashBindWX(String access_token, String openId, String unionId, String user);

    public native void netCashGetRecordRequire(String mode);

    public native void netCashBindAL(String accessToken);

    public native void netCashAwardCoins(int reward);

    /**
     * A literal 5 as the last argument picks the int overload below as the more specific match,
     * while 5f or a float variable lands here.
     */
    public native void netCashGetRequireWithDraw(String info, String levStatus, float score);

    public native void netCashGetRequireWithDraw(String type, String name, int score);

    public native boolean isAdBeOpenInLevel(String levelId, int price);

    public native void netCashQuickAward(int reward, String levStatus, int score);

    public native void netCashGetPigglyInfo();

    public native void setAccountId(String accountId);

    public native void openFeedback(String appName, String packName);

    public native void downloadApp(String url);

    public native void openMoreGame();

    public native void openAppraise();

    public native String getUuid();

    public native int getChargeStatus();

    public native void openUserAgreementNoCompany();

    public native void getGameNoticeConfig();

    public native int getIsHarmonyOs();

    public native void openWxCustomer(String qrcode, String logo);

    /**
     * A five-int openYsAd appears further down, so the argument count alone decides which of the
     * two runs.
     */
    public native void openYsAd(String tag, int packnumber, int packId, int packW, int packH, int oriention);

    public native void openWxCustomerResultCallUnity(String wxcodeurl, String headurl);

    public native void openInnerUrl(String url);

    public native String getScreenSafeRect();

    public native String getImsi();

    public native String getBuyChannel();

    public native void openExitGame();

    public native void setGameSystemUrl(String url);

    /**
     * openAd with only a String goes to the single-argument overload; adding all four ints selects
     * this one.
     */
    public native void openAd(String bannerId, int posX, int posY, int videoWidth, int videoHeight);

    /**
     * The three openFeedback overloads take zero, one or two Strings, so the argument count picks
     * between them.
     */
    public native void openFeedback();

    public native void setLogFlag(boolean enable);

    public native void TJChargeResult(String ItemId);

    public native String getChannel();

    public native String getCity();

    public native int getMarketType();

    public native void orderPay(int subject, int subID, String subItem, String orderId, int itemCount, String checkList, String channels, String __lastIsDirectPay);

    public native int getHideAdFlag();

    public native void setHideAdFlag(int hideFlag);

    public native int getButtonType(int key);

    /**
     * share(null) is ambiguous between this and share(String) and does not compile without a cast.
     */
    public native void share(HashMap<String, String> params);

    public native void share(String content);

    public native String getDefaultFeeInfo();

    public native void requestGameParamCallUnity(String params, int H5GameFree);

    public native void login(int code);

    public native void pvpLogin(String defIcon, String nickName, String channel);

    public native void requestCashInfoCallUnity(int dnid, int pay, String cash);

    public native void setDebug(boolean debug);

    public native int getDefaultPayType();

    public native boolean isPatch();

    public native boolean redeemEnable();

    public native void loginResultCallUnity(boolean loginSuccess);

    public native int getBannerHeight(String adName);

    public native void openDialogWeb(String url, String data);

    public native String getImei();

    // native initialisation of this class, then the shared lifecycle owner
    static {
        // Runs before any instance exists, so this call comes before the instance field
        // initializers, TAG included, for the first activity.
        t8obGCBRSN.classesInit0(635);
        // The anonymous owner's own static block runs when it is first instantiated here, so its
        // t8obGCBRSN.classesInit0 call precedes the LifecycleHelper constructor that receives it.
        LIFECYCLE_OWNER = new LifecycleOwner() {
            static {
                t8obGCBRSN.classesInit0(738);
            }

            // Declared @NonNull, so callers, the helper included, may use the returned Lifecycle
            // without a null check, and the native body must honour that.
            @NonNull
            @Override
            public native Lifecycle getLifecycle();
        };
        // Assigned last because it needs the owner; each static final must be assigned exactly
        // once in this block or the class does not compile.
        GAME_LIFECYCLE = new LifecycleHelper(LIFECYCLE_OWNER);
    }

    /**
     * clickTime starts at 0 and clickStartTime at 0L by default; both are private, so only this
     * class's methods, native ones included, read or update them.
     */
    private int clickTime = 0;
    private long clickStartTime;
    /**
     * Static, so it runs without an activity instance, and any instance state it needs must be
     * reached some other way.
     */
    public static native void contentLayoutMoveUp();

    public native void TJPayCharge(String itemId, int amount, int payType);

    public native void applicationExit();

    public native void certification(String name, String idCard);

    public native boolean checkHasCutout();

    public native String consumePayOrder(String orderId);

    public native void coolSplashCallUnity(String state, String msg);

    public native void d(String tag, String msg);

    /**
     * EventBus picks between the two event methods by the posted object's type: an ArgsHolder
     * comes here and a String goes to the next one, both on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void event(ArgsHolder holder);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void event(String message);

    public native void gameSystemLogin(String mid, String ytSdkVer, String param1, int resType, int resPage, int pageIndex, int resTotal, HashMap<String, String> data, String sysOp, String sysOpVer, String deviceId);

    public native String getAndroidId();

    public native String getCustomSwitch(String key);

    public native int getGiftCtrlFlagUse(int index);

    public native void getIntegralData();

    public native String getIp();

    public native String getLanguage();

    public native void getQuestionWinConfig();

    public native String getRedPacketSwitch();

    public native void getVerForNet();

    public native void init();

    public native void initGameConfig(int type);

    public native void loginAndGetUserInfo(int type);

    public native void msgAdResultCall(String result);

    public native void netCashEnterWallet();

    public native void netCashGetCoins();

    public native void netCashGetNewWithDraw(String type, String name, float amount);

    public native void netCashLimitWithdraw(String type, int id, float amount);

    public native void netCashWXLogin(String code, String device, String mac, String packageId);

    public native void netCashWithDrawCoins(String type, int coins, float amount);

    public native void netCashWithdraw(String type, int id, float amount);

    public native void openActivityNotice();

    public native void openActivityWeb(String title, String url);

    public native void openAuth();

    public native void openFeedback(String appName);

    public native void openIntegralActivity();

    public native void openMarketPlus(String url, String packageName);

    public native void openYsAd(String tag, int packnumber, int packId, int packW, int packH);

    /**
     * orderPay(3) resolves here, while orderPay(3, map) with a HashMap goes to the next overload
     * instead.
     */
    public native void orderPay(int id);

    public native void orderPay(int id, HashMap<String, String> params);

    /**
     * Differs from the eight-argument orderPay above only in its first parameter, a String here
     * and an int there, so that argument's type alone picks one.
     */
    public native void orderPay(String commodity, int identitySubject, String outPlatform, String inPlatform, int price, String version, String config, String directPay);

    public native void orderPay(String id, String extra);

    public native void orderPay(HashMap<String, String> params);

    /**
     * Companion of orderPayWithType(int, ...) above; only the type of the first argument chooses
     * between them.
     */
    public native void orderPayWithType(String point, int count, int payType, String size);

    public native void pvpReceiveAward(String award);

    public native void pvpTicketReport(int type, int count);

    public native void pvpWithDraw(String amount);

    public native void pvpWithDrawList(int page, int pageCount);

    public native void requestIntegralDataCallUnity(String result, String data);

    public native void requestPvpInfoCallUnity(int dnid, String uid, String reqCode);

    /**
     * Like every native here, its name and parameter types must match the native implementation,
     * or calling it throws UnsatisfiedLinkError.
     */
    public native void startLevel(String level);
}
