package com.qq.e.ads;

import videoerror.AdError2;

/**
 * Stand-in for the Tencent ad SDK's base native ad class (com.qq.e.ads, not on Maven Central),
 * which app.ad.view.NativeAdController extends. It is the base ad of OooOo0_2 with the native
 * ad's load-failure listener, which NativeAdController.NativeAdListener2 extends.
 */
public abstract class oOOo0O0_2 extends OooOo0_2 {

    /** Told when no ad could be loaded. */
    public interface Oo0o0O0_2 {
        void onNoAD(AdError2 error);
    }
}
