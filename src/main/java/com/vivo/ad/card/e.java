package com.vivo.ad.card;

/**
 * The touch handler of an interstitial card that QuickTouchListener carries.
 */
public class e {
}
