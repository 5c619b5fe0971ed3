package com.pay.base;

import payresult.PayCallbackWrapper;
import payresult.Logger;

import app.callback2.Dispatcher;

import android.support.util.t8obGCBRSN;

public class ConsumeListener implements Dispatcher {
   public final DelayedPayTask delayedPayTask;

   static {
      t8obGCBRSN.classesInit0(149);
   }

   public ConsumeListener(DelayedPayTask delayedPayTask) {
      this.delayedPayTask = delayedPayTask;
   }

   @Override
   public native void Oo0o0O0(PayCallbackWrapper callbackWrapper, Logger logger);
}
