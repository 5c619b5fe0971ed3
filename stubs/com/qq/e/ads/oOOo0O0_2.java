package com.qq.e.ads;

import videoerror.AdError2;

/**
 * Stand-in for the GDT ad SDK's base native ad object (see OooOo0_2) and its listener base.
 */
public abstract class oOOo0O0_2 extends OooOo0_2 {
    /** The SDK's base ad listener: no ad could be had. */
    public interface Oo0o0O0_2 {
        void onNoAD(AdError2 error);
    }
}
