package com.pay.base;

import payresult.PayCallbackWrapper;
import payresult.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.util.t8obGCBRSN;

import com.game.pay.core.PayOrder;
import com.pay.sdk.JiT.EntryStore;
import com.game.pay.core.PayConfig;
import com.pay.sdk.JiT.ResultCallback2;

public abstract class BasePay {
   private BasePay.PayFinishCallback onBasePayFinish;
   protected EntryStore mFeeInfo = null;
   protected boolean mIsInited = false;
   private boolean mInitFinished = false;
   protected PayConfig mPayAgentRecord = null;
   private volatile ResultCallback2 mLaunchConsumeListener = new ResultCallback2() {
      static {
         t8obGCBRSN.classesInit0(699);
      }

      @Override
      public native void Oo0o0O0(PayCallbackWrapper callbackWrapper, Logger logger);
   };

   static {
      t8obGCBRSN.classesInit0(102);
   }

   public abstract boolean init(Context context);

   public abstract int getPayType();

   public abstract int getPayAttribute();

   public abstract void pay(Activity activity, PayOrder order);

   private native void processPaySuccess(String itemId, int resultCode);

   public native void showText(String text);

   public native void onPayFinish(PayOrder order);

   public native EntryStore getFeeInfo();

   public native boolean haveFeeItem(String itemId);

   public native boolean haveFeeItem(String itemId, int type);

   public native String getFeeInfoString();

   public native boolean initFeeInfo(Context context);

   public native boolean initFeeInfo(Context context, String fileName);

   public abstract String getFeeInfoFileName();

   public native String getMarketPackage();

   public native void reportUserGameInfo(String userId, String userName, int userLevel, String serverId, String serverName, String roleId, int roleLevel, int vipLevel, String extra);

   public native boolean isInited();

   public native boolean isSupportLogin();

   public native void onCreate(Activity activity);

   public native void onStart(Activity activity);

   public native void onResume(Activity activity);

   public native void onPause(Activity activity);

   public native void onStop(Activity activity);

   public native void onDestroy(Activity activity);

   public native void onRestart(Activity activity);

   public native void onNewIntent(Activity activity, Intent intent);

   public native void onNewIntent(Intent intent);

   public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

   public native boolean isInitFinished();

   public native void onInitFinish();

   public native BasePay.PayFinishCallback getOnBasePayFinish();

   public native void setOnBasePayFinish(BasePay.PayFinishCallback callback);

   public interface PayFinishCallback {
      void Oo0o0O0(PayOrder order);
   }
}
