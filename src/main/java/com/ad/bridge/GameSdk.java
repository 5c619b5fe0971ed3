/*
 * Exposes a large set of game-side entry points whose bodies live entirely in native code. No
 * method here has a Java body, so each call passes its arguments unchanged across JNI and returns
 * whatever native code produces. The class keeps no Java state: four instance methods need a
 * GameSdk object as receiver, and every other method is static. The static initializer runs on
 * first use of the class, so it precedes the first call of any method here, and calling a method
 * whose native implementation is not bound throws UnsatisfiedLinkError. Many names are overloaded,
 * so the argument types at the call site fix, at compile time, which native entry runs.
 */
package com.ad.bridge;

import callback.AdListener;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

/**
 * Declares no fields and no constructor, so only the implicit public no-argument one exists and an
 * instance carries no Java-side state.
 */
public class GameSdk {
    static {
        // Runs once per class loader on first initialization; if it throws, that use fails with
        // ExceptionInInitializerError and each later use of GameSdk throws NoClassDefFoundError
        // instead.
        t8obGCBRSN.classesInit0(537);
    }

    /**
     * Instance method, unlike most here: it needs a GameSdk receiver, and both strings reach
     * native code without any Java-side null check.
     */
    public native void showTipDialog(String msg, String msg2);

    public native void showCdKeyDialog(String msg);

    /**
     * The listener reference is handed to native code as is; no field in this class keeps it.
     */
    public native void registerBoxCallback(AdListener adListener);

    public native void checkAndShowDialogIfBlacklist();

    /**
     * Static natives receive the class rather than an object, so they have no per-instance state
     * to consult.
     */
    public static native void OpenWebGLGame(String msg);

    /**
     * TJBonus(5, 1) with int literals resolves here, widening 5 to 5.0; the four-argument overload
     * applies only when a String comes first.
     */
    public static native void TJBonus(double d, int i);

    public static native void TJBonus(String msg, int i, double d, int i2);

    public static native void TJBuy(String msg, int i, double d);

    public static native void TJChargeResult(String msg);

    public static native void TJCustomEvent(String msg);

    /**
     * Calling this with a bare null second argument does not compile, because the HashMap overload
     * below fits equally; cast the null to choose one.
     */
    public static native void TJCustomEvent(String msg, String msg2);

    /**
     * Keys and values are declared String, so the compiler rejects maps of other types, unlike the
     * raw HashMap that MapRunnable holds.
     */
    public static native void TJCustomEvent(String msg, HashMap<String, String> map);

    public static native void TJEventValue(String msg, String msg2, int i);

    /**
     * Same null rule as TJCustomEvent: a literal null in the middle slot is ambiguous between this
     * HashMap form and the String form above.
     */
    public static native void TJEventValue(String msg, HashMap<String, String> map, int i);

    /**
     * TJPay(1, 2, 3) resolves to this double form, widening 1 and 2 to 1.0 and 2.0; String
     * arguments select the next overload.
     */
    public static native void TJPay(double d, double d2, int i);

    public static native void TJPay(String msg, String msg2, int i);

    /**
     * Differs from the next overload in three slots, double versus String, so mixing types, such
     * as a double first and a String fourth, matches neither and does not compile.
     */
    public static native void TJPayAndBuy(double d, String msg, int i, double d2, int i2);

    public static native void TJPayAndBuy(String msg, String msg2, int i, String msg3, int i2);

    public static native void TJPayCharge(String msg, int i, int i2);

    public static native void TJProfileSignIn(String msg, String msg2);

    public static native void TJProfileSignOff();

    public static native void TJUse(String msg, int i, double d);

    public static native void applicationExit();

    /**
     * Primitive results such as this int come straight from native code; Java supplies no default,
     * range or validation of its own.
     */
    public static native int authState();

    public static native boolean checkHasCutout();

    public static native boolean redeemEnable();

    public static native void closeAccount();

    public static native void contentLayoutMoveUp();

    public static native void downloadApp(String msg);

    public static native void failLevel(String msg, String msg2);

    public static native void finishLevel(String msg, String msg2);

    public static native void gameHolidays();

    public static native void gameSystemBind(String msg, String msg2, String msg3, String msg4, String msg5, int i);

    /**
     * The two gameSystemLogin overloads differ only in the eighth parameter, String versus
     * HashMap; a literal null there is ambiguous and needs a cast.
     */
    public static native void gameSystemLogin(String msg, String msg2, String msg3, int i, int i2, int i3, int i4, String msg4, String msg5, String msg6, String msg7);

    public static native void gameSystemLogin(String msg, String msg2, String msg3, int i, int i2, int i3, int i4, HashMap<String, String> map, String msg4, String msg5, String msg6);

    public static native void gameSystemQuery(String msg);

    /**
     * gameSystemQuery has a one-string form and two twelve-argument forms that differ only in the
     * ninth slot, String here versus HashMap below.
     */
    public static native void gameSystemQuery(String msg, String msg2, String msg3, String msg4, int i, int i2, int i3, int i4, String msg5, String msg6, String msg7, String msg8);

    public static native void gameSystemQuery(String msg, String msg2, String msg3, String msg4, int i, int i2, int i3, int i4, HashMap<String, String> map, String msg5, String msg6, String msg7);

    /**
     * The two gameSystemReport overloads split on the fifth parameter, String or HashMap, with the
     * same null-cast rule as gameSystemLogin.
     */
    public static native void gameSystemReport(String msg, int i, int i2, int i3, String msg2, String msg3, String msg4);

    public static native void gameSystemReport(String msg, int i, int i2, int i3, HashMap<String, String> map, String msg2, String msg3);

    public static native void getAccountInfo();

    public static native void getAccountLevel();

    /**
     * String results like this one are returned without any Java-side null or empty check, so
     * callers handle whatever native code yields.
     */
    public static native String getAdPositionParam(String str, String str2);

    public static native String getAndroidId();

    public static native String getAppKey();

    public static native String getAppName();

    public static native String getAppid();

    public static native String getAssetsFileData(String assetName);

    public static native boolean getAuditSwitch();

    public static native int getBannerHeight(String type);

    public static native String getBuyChannel();

    public static native String getCLsn();

    public static native void getCashConfig();

    public static native String getChannel();

    public static native String getCity();

    public static native String getConfigValue(String msg);

    public static native String getConfigVigameValue(String msg);

    public static native boolean getConsumeOrderSwitch();

    public static native String getCountry();

    public static native int getCurBatteryLev();

    public static native String getCustomSwitch(String param);

    public static native String getDnid();

    public static native String getFeeInfoByType(int i);

    /**
     * A char second argument such as 'A' widens to int 65 and picks the int overload below rather
     * than this String one.
     */
    public static native String getFeeItemByTypeAndId(int i, String str);

    /**
     * Returns a long: a value such as 3000000000 survives here but wraps to -1294967296 if the
     * caller casts it to int.
     */
    public static native long getElapsedRealtime();

    public static native String getFeeItemByTypeAndId(int i, int i2);

    public static native void getGameNoticeConfig();

    public static native int getGiftCtrlFlagUse(int type);

    public static native void getHbGroupMsg(int times, String packageName);

    public static native int getHideAdFlag();

    public static native String getHostUrl(String hostUrl, String basePath);

    public static native String getIp();

    public static native int getIsHarmonyOs();

    public static native String getLanguage();

    public static native void getLoginNoticeConfig();

    public static native boolean getKeyEnable();

    public static native String getLsn();

    public static native int getMarketType();

    public static native int getMusicVolume();

    /**
     * Named without the get prefix but, like the getters, takes nothing and returns a String from
     * native code.
     */
    public static native String nativeGetConfigString();

    public static native int getNetState();

    public static native String getOaid();

    public static native void getOrderData(String callbackOrderId);

    public static native String getPkgName();

    public static native String getPrjid();

    public static native void getProdouctData();

    public static native int getQuestionResState();

    public static native String getRemoteUrl(String appId, String channel);

    public static native void getReportUserData();

    public static native String getSignature();

    public static native String getSubChannel();

    public static native int getSurveyResState();

    public static native void getSurveyVerForNet();

    public static native String getTasksActvitys();

    public static native String getUnshippedOrderList();

    public static native String getUpdateInfo();

    public static native void getUserSysInfo(String netServerUrl);

    public static native String getUuid();

    public static native String getXyxConfigString();

    public static native void getVerForNet();

    public static native String getVerName();

    public static native boolean grantedPermission(String code);

    public static native void hideUpdateWin();

    public static native void initGameConfig(int videoLimitNum);

    public static native void inviteADReport(int type);

    public static native void invitePassReport(int type);

    public static native boolean isAdBeOpenInLevel(String msg, int i);

    public static native boolean isAdReady(String msg);

    public static native boolean isAdTypeExist(String msg);

    public static native boolean isBillingPointExist(String msg);

    public static native boolean isExistModule(String msg);

    public static native boolean isPatch();

    public static native boolean isPayReady();

    public static native boolean isSupportExit();

    public static native void kafkaReport(int logSign, String errorString);

    public static native void login(int loginType);

    public static native void loginAndGetUserInfo(int chargeNeg);

    /**
     * The text amount is a float, so a decimal like 0.1f is held as 0.100000001490116..., the
     * nearest float, before native code sees it.
     */
    public static native void netCashAliWithDraw(String netServerUrl, String thirdPartyAppId, String callbackUrl, float text, String sceneName, String userId, String gameScret);

    public static native void netCashAwardCoins(int status);

    public static native void netCashGetCoins();

    /**
     * txJeDm is a float like the other amount parameters here; an int argument widens implicitly,
     * e.g. 5 becomes 5.0f.
     */
    public static native void netCashGetNewWithDraw(String txQdId, String txJsId, float txJeDm);

    public static native void netCashGetPiggly();

    public static native void netCashGetRecordRequire(String pageSize);

    public static native void netCashGetRequireWithDraw(String txQdId, String string, float txJsId);

    public static native void netCashGetUserInfo(String access_token, String appKey);

    public static native void netCashGetWithDrawConfig();

    public static native void netCashLogin();

    public static native void netCashQuickAward(int version, String id, int type);

    public static native void netCashWXLogin(String code, String nonce, String capacityId, String capacityName);

    /**
     * callBackTag is typed float; ints up to 16777216 convert exactly, larger ones may round, e.g.
     * 16777217 becomes 16777216.0f.
     */
    public static native void netCashWithDrawCoins(String txJeId, int flag, float callBackTag);

    public static native void onPageEnd(String s);

    public static native void onPageStart(String s);

    /**
     * Returns an int status from native code; nothing on the Java side maps particular values to
     * outcomes.
     */
    public static native int openDeepLink(String uriPrefixString);

    public static native void openInnerUrl(String data);

    public static native void openMarketPlus(String gameId, String adId);

    public static native void openMiniProgram(String idString, String sceneName);

    public static native void openNewIntegralActivity(String uriPrefixString);

    public static native void openNewIntegralActivityV3(String uriPrefixString);

    public static native void openPrivacyPolicy();

    public static native void openRank();

    public static native void openUrl(String data);

    public static native void openUserAgreement();

    public static native void openUserAgreementByWeb();

    public static native void openUserAgreementNoCompany();

    /**
     * orderPay has many overloads and the one invoked is fixed at compile time: orderPay(3) binds
     * here, orderPay("a") binds to the String form further down.
     */
    public static native void orderPay(int position);

    public static native void orderPay(int chargeNeg, int chargeType);

    public static native void orderPay(int chargeNeg, int chargeType, int pwType, String msg);

    public static native void orderPay(int chargeNeg, int chargeType, String capacityId);

    /**
     * The eight- and nine-argument int-first forms mirror the String-first forms further down,
     * which take a String in the first slot instead.
     */
    public static native void orderPay(int chargeNeg, int chargeType, String packageName, String name, int chargeMoney, String callBackUrl, String roleId, String sceneName);

    public static native void orderPay(int chargeNeg, int chargeType, String packageName, String name, int chargeMoney, String callBackUrl, String roleId, String sceneName, String thirdPartyGameKey);

    /**
     * orderPay(int, String) and orderPay(String, int) are distinct; swapping argument order
     * selects the other native entry rather than failing.
     */
    public static native void orderPay(int chargeNeg, String s);

    /**
     * A bare orderPay(null) does not compile, since this String form and the HashMap form both
     * fit; cast null to select one.
     */
    public static native void orderPay(String capacityId);

    public static native void orderPay(String capacityId, int chargeNeg);

    /**
     * Chosen only for a boolean first argument; Java never converts between boolean and int, so
     * orderPay(1, s) goes to orderPay(int, String).
     */
    public static native void orderPay(boolean chargeNeg, String msg);

    public static native void orderPay(String capacityId, int chargeNeg, int pwType, String msg);

    /**
     * orderPayWithType also has an overload further down taking (int, int, int, String); the first
     * argument's type decides which runs.
     */
    public static native void orderPayWithType(String capacityId, int chargeNeg, int chargeType, String msg);

    public static native void orderPay(HashMap<String, String> map);

    public static native void orderPay(int chargeNeg, HashMap<String, String> map);

    /**
     * Two String arguments land here; a String followed by an int goes to orderPay(String, int)
     * instead.
     */
    public static native void orderPay(String capacityId, String packageName);

    public static native void orderPay(String capacityId, int chargeNeg, String packageName, String name, int chargeMoney, String callBackUrl, String roleId, String sceneName);

    public static native void orderPay(String s, int chargeNeg, String packageName, String name, int chargeMoney, String callBackUrl, String roleId, String sceneName, String thirdPartyGameKey);

    public static native void pullLaunchAppList(String packageName);

    public static native void pvpAdReport(int type);

    public static native void pvpTicketReport(int type, int status);

    public static native void pvpWithDrawList(int page, int type);

    public static native void rankListUserData(String sceneName, String packageName);

    public static native void replenishmentPayOrder();

    public static native void reportAbTestAction(String optionName);

    public static native void reportBalance(int balanceType, int balance);

    public static native void reportUserData(String vivoUid);

    public static native void reportUserGameInfo(String gameAccountId, String gameTypeId, int gameTypeIndex, String energySum, String bindPipelineEnergy, String millisecondEnergy, int ownerType, int platform, String freeEnergy);

    public static native void requestPermissions(String code);

    public static native void requestXyxConfig(String operatorName);

    public static native void setALiYunUpData(String mode);

    public static native void setAccountId(String accountId);

    public static native void setAuthForceClose(boolean isClose);

    public static native void setCommonParameter(String gameImgShort);

    public static native void setConsumeOrderSwitch(boolean isOpen);

    public static native void setDebug(boolean isDebug);

    public static native void setDomainType(int domainType);

    public static native void setGameName(String gameName);

    public static native void setGameSystemUrl(String gameSystemUrl);

    /**
     * Overloaded by arity with the one-string setGameSystemUrl above.
     */
    public static native void setGameSystemUrl(String gameSystemUrl, String debug);

    public static native void setHideAdFlag(int gameAccountId);

    public static native void setKeyEnable(boolean enable);

    public static native void setLogFlag(boolean isdebug);

    public static native void setNodeInfo(String nodeId);

    public static native void setTjParameter(String mPrimaryUrl);

    public static native void setTrackArtifact(String strClkurl);

    /**
     * share also takes a single String below, so share(null) is ambiguous and must be cast.
     */
    public static native void share(HashMap<String, String> map);

    public static native void showMsgAD(String msg, String msg2);

    public static native void showPayFailDialog();

    public static native void showToast(String msg);

    public static native void showYXDebugDialog();

    public static native void sumbitRankData(String userId1, int rankBtnConfig, int isFloat, int userId3, int s);

    public static native void updateADCfg();

    public static native void updateOrderState(String orderId);

    public static native void updateWxInfoUserData(String userId, String accessToken, String refreshToken, String openid);

    public static native void useCDKey(String exchangeText);

    public static native boolean isMoreGameBtn();

    /**
     * originPrice is a float and the amount an int, so fractional prices survive only in
     * originPrice, subject to float rounding.
     */
    public static native void cashMoney(int amount, String promotionId, String promotionName, float originPrice, int positionNum);

    public static native void netCashCustomWithDraw(String number, float callBackTag);

    public static native void netCashBindAL(String position);

    /**
     * netCashLimitWithdraw(int, float) and the (String, int, float) form further down differ in
     * arity, so int literals alone never make them ambiguous.
     */
    public static native void netCashLimitWithdraw(int status, float money);

    public static native void certification(String role_id, String server_id);

    public static native void netCashWithdraw(String key, int value, float id);

    public static native void getInviteInfo();

    public static native void getInviteDrawList(int page, int pageSize);

    public static native void getInviteDevoteList(int page, int pageSize);

    public static native void getUserInfo(int chargeNegType);

    public static native boolean openNotificationSettings();

    public static native void share(String priceMoney);

    public static native void pvpGameStart(String gameTypeNum);

    public static native void pvpReceiveAward(String exitList);

    public static native void pvpWithDraw(String imsi);

    public static native void getBlackConfig(String jsonString);

    public static native void inviteVisit();

    /**
     * This two-argument netCashWithdraw (int, float) is separate from the three-argument (String,
     * int, float) form above.
     */
    public static native void netCashWithdraw(int responseType, float manner);

    public static native void netCashGetPigglyInfo();

    public static native void inviteBindWX(String lastUserName, String parameter, String city, String desc);

    public static native boolean identityCardVerification(String sDate);

    public static native void getWeChatInfo(int version);

    public static native int getVideoLimitOpenNum();

    public static native int getChargeStatus();

    public static native int getButtonType(int stateChangedListener);

    public static native void updateOrderStateV3(String orderId);

    public static native void getLostOrderDataV3();

    public static native void getLostOrderData();

    public static native void openAppraise();

    public static native int getDefaultPayType();

    public static native String getDefaultFeeInfo();

    public static native String consumePayOrder(String storeId);

    public static native void xyxAdClickExposure(boolean cutoutType, String mInfoId);

    public static native void getOrderDataV3(String orderId);

    public static native void setSceneName(String shareTime);

    public static native void upLoadFile(String url, String failTime);

    public static native void setPayZfbFirst();

    /**
     * waitTime is long, so an int argument widens without loss; the trailing HashMap is passed by
     * reference as given.
     */
    public static native void notifyNotification(int useCount, String numStr, long waitTime, int NotifyType, HashMap<String, String> hashMap);

    public static native void getIntegralData();

    public static native void orderPayWithType(int id, int imsi, int bid, String wxType);

    public static native void netCashBindWX(String sdkVersion, String accessToken, String openid, String scope);

    /**
     * getDefaultFeeItem is overloaded on String and int; getDefaultFeeItem(2) picks the int form
     * further down.
     */
    public static native String getDefaultFeeItem(String idfa);

    public static native void reportIntegral(String newStr);

    public static native void setPayWxFirst();

    public static native void openQuestionnaire(String json);

    public static native void openAutoPos(String orderId);

    public static native void pvpBindWX(String account, String playerName, String messageKey);

    public static native String getDefaultFeeItem(int payType);

    public static native void getQuestionWinConfig();

    public static native void netCashEnterWallet();

    public static native void inviteLogin();

    public static native void getSurveyWinConfig();

    public static native void openQuestionH5(String adInfo);

    public static native void exposure(String pointId, String cl);

    public static native void startLevel(String isMove);

    public static native void ohayooSetInitCallback();

    public static native void openDialogWeb(String data, String variacode);

    public static native String getAutoNodeInfo();

    public static native void pvpLogin(String userId, String token, String wxReportMessage);

    public static native void openAuth();

    public static native void closeAutoPos(String orderId);

    /**
     * Three-argument netCashLimitWithdraw starting with a String, distinct from the (int, float)
     * form above.
     */
    public static native void netCashLimitWithdraw(String object, int id, float bonusObj);

    public static native void getUnshippedOrderListInThread();

    public static native void openIntegralActivity();

    public static native int openZfbDp();

    /**
     * The int argument is passed as is; the boolean result comes solely from native code.
     */
    public static native boolean isSupportSocialAgent(int yyb_type);

    public static native boolean CDKeyIsSupport();

    public static native void checkOrderId(String orderId);

    public static native void closeAd(String adName);

    public static native void closeMSGAD(String adName);

    /**
     * Static d with two String parameters; both pass to native code unchanged.
     */
    public static native void d(String tag, String msg);

    public static native String getBuyUserId();

    public static native void getChatList();

    public static native void getDhmInfo(String code);

    public static native String getImei();

    public static native String getImsi();

    public static native String getLaunchOption();

    public static native void getMailConfig(String param);

    public static native String getNativeData(String key);

    public static native String getOpenGLVersion();

    public static native void getProdouctDataV3();

    public static native String getRedPacketSwitch();

    public static native String getScreenSafeRect();

    public static native String getWifiSSID();

    public static native void inviteGetRankInfo();

    public static native void inviteShare();

    /**
     * money is a float, so an int argument widens; 10 becomes 10.0f exactly.
     */
    public static native void inviteWithDraw(int type, float money);

    public static native void ohayooGetAbConfig(String key);

    public static native void openActivityNotice();

    public static native void openActivityPage();

    public static native void openActivityWeb(String url, String title);

    public static native void openAd(String adName);

    /**
     * openAd has a name-only form above and this five-argument form with four ints; the argument
     * count picks the native entry.
     */
    public static native void openAd(String adName, int x, int y, int width, int height);

    public static native void openClientCenter(String url, String title, boolean flag);

    public static native void openDB();

    public static native void openExitGame();

    public static native void openFeedback();

    public static native void openFeedback(String msg);

    public static native void openFeedback(String msg, String msg2);

    public static native void openMarket(String packageName);

    public static native void openMoreGame();

    public static native void openSurveyH5(String url);

    public static native void openWxCustomer(String corpId, String url);

    public static native void openYsAd(String adName, int x, int y, int width, int height);

    /**
     * openYsAd's six-argument form adds one trailing int to the five-argument one above; the
     * argument count alone selects which runs.
     */
    public static native void openYsAd(String adName, int x, int y, int width, int height, int extra);

    /**
     * orderPay(String, int, String) here and orderPay(int, int, String) above split on the first
     * argument's type.
     */
    public static native void orderPay(String capacityId, int chargeNeg, String msg);

    public static native void shockPhone();

    /**
     * time is a long; passing an int such as 500 widens to 500L automatically.
     */
    public static native void shockPhoneTime(long time);

    public static native void upScoreUserData(String msg, String msg2);

    public static native String wordFilter(String text);

    public static native void wordFilterUpdate();
}
