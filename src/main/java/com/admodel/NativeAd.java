package com.admodel;

/**
 * A loaded native ad shown by the self-rendered ad cards.
 */
public class NativeAd {
}
